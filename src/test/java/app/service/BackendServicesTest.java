/*
 * Runs the service implementations, the parsers and the local store end to end against an HTTP
 * server started for each test from the stub data directory. Before each test, AppConfig points at
 * that server with an empty context path and a fixed user uuid, so each request URL is the
 * server's base URL plus the service's path; the server is stopped after each test. Answers are
 * gathered through call, which pumps Robolectric's main looper.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.CityParamLoader;
import app.sync.DeptSyncer;
import app.sync.UserSyncer;
import config.AppConfig;
import http.HttpClient;
import json.ResultParser;
import param.ParamStore;
import prints.PrintsParser;
import server.BackendServer;
import version.VersionInfo;
import version.VersionUtil;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** The services and the local store against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendServicesTest {
    private BackendServer server;

    /** What one call answered: the body, or the failure. */
    private static final class Answer implements HttpClient.ResponseCallback {
        String body;
        IOException failure;
        boolean done;

        @Override
        public void onFailure(Request request, IOException e) {
            failure = e;
            done = true;
        }

        @Override
        public void onSuccess(String body) {
            this.body = body;
            done = true;
        }
    }

    @Before
    public void startServer() throws IOException {
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
        AppConfig.contextPath = "";
        AppConfig.UserInfo.userUuid = "u001";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Makes the call and runs the main looper until its answer arrives there. */
    private static Answer call(Consumer<HttpClient.ResponseCallback> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(answer);
        // Waits at most 10 seconds in 10 ms steps, so a call that never answers fails with "no
        // answer" instead of hanging the run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!answer.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", answer.done);
        return answer;
    }

    /**
     * For calls that must succeed: a failure fails the test here, before the body is used.
     */
    private static String body(Consumer<HttpClient.ResponseCallback> request) throws InterruptedException {
        Answer answer = call(request);
        assertNull(answer.failure);
        return answer.body;
    }

    @Test
    public void versionCheckOffersTheNewerApp() throws Exception {
        VersionInfo info = VersionUtil.parse(body(new VersionServiceImpl()::fetchVersionXml));

        // The stub's url sits under the server's own base URL, which can differ per run, hence the
        // concatenation.
        assertEquals(server.baseUrl() + "/files/DustexplRiskwarn-2.apk", info.getUrl());
        assertEquals("261201", info.getSynccode());
        assertTrue(VersionUtil.isUpdateAvailable(RuntimeEnvironment.getApplication(), info));
        info.setVersionCode(1);
        // With code 1 no update is found, so the installed app's code is at least 1 and the stub's
        // code is above it.
        assertFalse(VersionUtil.isUpdateAvailable(RuntimeEnvironment.getApplication(), info));
    }

    @Test
    public void syncFillsTheStoreWithCounts() throws Exception {
        SyncServiceImpl sync = new SyncServiceImpl();
        for (int round = 0; round < 2; round++) { // a second sync replaces the first
            sync.saveDepartments(ResultParser.parse(body(sync::syncSysDept), SysDepartMentBean.class));
            sync.saveUsers(ResultParser.parse(body(sync::syncSysUser), SysUserBean.class));
            sync.saveParams(ResultParser.parse(body(sync::syncSysParams), ParamBean.class));
        }

        // Had the second round appended instead of replacing, these sizes would double, for
        // example 6 roots instead of 3.
        List<SysDepartMentBean> roots = new DeptSyncer().findByPid("0");
        assertEquals(3, roots.size());
        assertEquals("安全生产部", roots.get(0).getDeparmentName());
        assertEquals(2, roots.get(0).getChildDeptCount());
        assertEquals(1, roots.get(0).getChildUserCount());
        assertEquals(0, roots.get(2).getChildDeptCount());

        List<SysUserBean> users = new UserSyncer().findByDept("0101");
        assertEquals(2, users.size());
        assertEquals("刘洋", users.get(0).getUserCName());

        List<ParamBean> params = new ParamStore().findByPid("X");
        assertEquals(3, params.size());
        assertEquals("X20", params.get(1).getValue());
        assertEquals(4, params.get(1).getCount());
    }

    @Test
    public void paramsKeptByFlagReplaceOnlyTheirOwn() {
        // One bean with pid A is saved once under flag "first" through the store, then twice under
        // "second" through the loader. Two results mean the second save under "second" replaced
        // only its own copy and left the one under "first".
        ParamBean a = new ParamBean();
        a.setValue("A1");
        a.setPid("A");
        a.setText("one");
        ParamStore store = new ParamStore();
        store.save(Collections.singletonList(a), "first");
        new CityParamLoader().saveParams("second", Collections.singletonList(a));
        new CityParamLoader().saveParams("second", Collections.singletonList(a));

        assertEquals(2, store.findByPid("A").size());
    }

    @Test
    public void transportFailuresAndBadBodiesAreTold() throws Exception {
        // Every URL now has a path the server does not serve, so the version fetch gets a 404,
        // which reaches onFailure.
        AppConfig.contextPath = "/missing"; // a 404
        assertNotNull(call(new VersionServiceImpl()::fetchVersionXml).failure);
        server.stop(); // nothing listens any more
        assertNotNull(call(new SyncServiceImpl()::syncSysUser).failure);
        // post answers null, not an exception, when nothing listens.
        assertNull(HttpClient.post(AppConfig.baseUrl + "/app/file/delete.action", Collections.<String, String>emptyMap()));

        // Each parser answers null for a body of the wrong shape: HTML where version.xml is
        // expected, text that is not XML, an empty print list, and HTML where JSON is expected.
        assertNull(VersionUtil.parse("<html><body>error</body></html>"));
        assertNull(VersionUtil.parse("not xml <"));
        assertNull(PrintsParser.parse("{\"list\":[]}"));
        assertNull(ResultParser.parse("<html/>", SysUserBean.class));
        assertNull(ResultParser.parse("<html/>"));
    }
}
