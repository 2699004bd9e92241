// Stand-in for the Cocos2d-x engine's Activity base, which is not rebuilt here: no GL view and no
// native libraries; its onCreate hands the activity to Cocos2dxHelper, as the engine does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }
}
