package unnamed;

import android.app.Application;

public class BaseService extends AbstractSdkService {
    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }
}
