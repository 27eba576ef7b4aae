// Stand-in for Glide 4's com.bumptech.glide.RequestBuilder: fetches the URL (http(s)://, file://) with
// URLConnection on a worker thread, decodes it with BitmapFactory and delivers the Bitmap (or a BitmapDrawable)
// on the main thread. No cache, no transformations.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final boolean asDrawable;
    private String url;

    RequestBuilder(Context context, boolean asDrawable) {
        this.context = context;
        this.asDrawable = asDrawable;
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public <Y extends Target<T>> Y into(Y target) {
        Handler main = new Handler(Looper.getMainLooper());
        String source = url;
        EXECUTOR.execute(() -> {
            try {
                T resource = decode(source);
                main.post(() -> target.onResourceReady(resource, null));
            } catch (Exception e) {
                main.post(() -> target.onLoadFailed(e));
            }
        });
        return target;
    }

    public void into(ImageView view) {
        into(new Target<T>() {
            @Override
            public void onResourceReady(T resource, Transition<? super T> transition) {
                if (resource instanceof Drawable) {
                    view.setImageDrawable((Drawable) resource);
                } else {
                    view.setImageBitmap((Bitmap) resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T decode(String source) throws IOException {
        if (source == null) {
            throw new IOException("no url");
        }
        Bitmap bitmap;
        try (InputStream in = new URL(source).openConnection().getInputStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        return (T) (asDrawable ? new BitmapDrawable(context.getResources(), bitmap) : bitmap);
    }
}
