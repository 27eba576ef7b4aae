package com.telmeno.core.support.commonsdk.aliapi;

import static org.junit.Assert.*;

import android.app.Activity;

import com.syvetor.testing.AppTestSupport;
import com.telmeno.core.base.beans.ali.AliLoginInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.ServiceLocator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;

@RunWith(RobolectricTestRunner.class)
public class AliLoginServiceTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private final List<String> answers = new ArrayList<>();
    private final IAliCallback callback = new IAliCallback() {
        public void onLoginSuccessful(AliLoginInfo info) { answers.add("ok " + info.getAliUserId()); }
        public void onLoginFailure(String msg) { answers.add("failed " + msg); }
    };

    @Before
    public void setUp() {
        AnalyticsManager.getInstance().getAccountManager().logout();
    }

    private void authorize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.get(IAliLoginService.class).callAliLoginAuthorize(activity, callback);
    }

    @Test
    public void boundAccountSucceedsAtOnce() {
        AnalyticsManager.getInstance().getAccountManager().saveAliInfoToAccount("2088001");
        authorize();
        assertEquals("[ok 2088001]", answers.toString());
        assertTrue(backend.server.getRequests().isEmpty());
    }

    @Test
    public void unboundAccountAsksTheServerForTheSignThenFails() {
        authorize();
        assertTrue(AppTestSupport.idleUntil(() -> !answers.isEmpty()));
        // the sign is read under a hidden key, so the login ends here, before AuthTask
        assertEquals("[failed ]", answers.toString());
        assertTrue(backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/ali/loginSign")));
    }
}
