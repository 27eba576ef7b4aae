// Stand-in for the Cocos engine's script engine (what Cocos2dxJavascriptJavaBridge.evalString hands a script to):
// the engine is not rebuilt and there is no JS engine here. It logs each script the app evaluates into the game,
// where the game's JS would run it.
package cocosstub;

import android.util.Log;

import com.syvetor.business.router.cocos.ICocosService;

public class CocosScriptEngine implements ICocosService {

    @Override
    public void evalString(String script) {
        Log.d("CocosScriptEngine", "evalString " + script);
    }
}
