package unnamed;

import android.app.Application;

/**
 * SDK 服务接口，由 ServiceLocator 提供
 */
public interface SdkService {
    void init(Application application);
}
