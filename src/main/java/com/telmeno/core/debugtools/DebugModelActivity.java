package com.telmeno.core.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a {@link DebugModel} as a page.
 */
public class DebugModelActivity extends Activity {

    private static final String EXTRA_MODEL_ID = "model_id";
    private static final Map<Integer, DebugModel> MODELS = new HashMap<>();

    public static void show(Context context, DebugModel model) {
        int id = System.identityHashCode(model);
        MODELS.put(id, model);
        Intent intent = new Intent(context, DebugModelActivity.class).putExtra(EXTRA_MODEL_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugModel model = MODELS.get(getIntent().getIntExtra(EXTRA_MODEL_ID, 0));
        if (model == null) {
            finish();
            return;
        }
        setTitle(model.getTitle());
        setContentView(model.createView(this));
    }
}
