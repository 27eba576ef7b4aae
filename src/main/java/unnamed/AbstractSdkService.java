package unnamed;

import android.app.Application;

public abstract class AbstractSdkService implements SdkService {
    @Override
    public void init(Application application) {
    }
}
