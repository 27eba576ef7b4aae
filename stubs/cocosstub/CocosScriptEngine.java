// Stand-in for the Cocos engine's script engine (what Cocos2dxJavascriptJavaBridge.evalString hands a script to):
// the engine is not rebuilt and there is no JS engine here. It takes each script the app evaluates into the game, in
// order, logs it and keeps it (getScripts()), where the game's JS would run it.
package cocosstub;

import android.util.Log;

import com.syvetor.business.router.cocos.ICocosService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CocosScriptEngine implements ICocosService {
    private final List<String> scripts = new CopyOnWriteArrayList<>();

    @Override
    public void evalString(String script) {
        Log.d("CocosScriptEngine", "evalString " + script);
        scripts.add(script);
    }

    public List<String> getScripts() {
        return scripts;
    }
}
