/*
 * Opens X5FileViewActivity with a "file_path" and a "file_source" extra, then checks which file
 * its X5FileView hands to the TbsReaderView it adds. Source 0 uses a local path as it stands.
 * Source 1 copies an asset into "TbsReaderTemp" under external storage. Source 2 fetches a full
 * URL, or a bare name, from the BackendServer, which is started on a free port for each test.
 */
package com.zensalio.txsystem.common.tbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zensalio.txsystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import server.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The document viewer for each place a document comes from. */
@RunWith(RobolectricTestRunner.class)
public class X5FileViewActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The viewer opened from the path and source, once it shows a document: the file it shows. */
    private static File shown(String path, int source) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5FileViewActivity.class)
                .putExtra("file_path", path).putExtra("file_source", source);
        X5FileViewActivity viewer = Robolectric.buildActivity(X5FileViewActivity.class, intent).setup().get();
        X5FileView fileView = viewer.findViewById(R.id.file_view);
        // Polls for at most 300 rounds, running pending main-looper work and sleeping 20 ms so
        // background copying or fetching can finish, until the view has added its first child.
        for (int i = 0; i < 300 && fileView.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first child is taken to be the reader, and its path is the file on show.
        return new File(((TbsReaderView) fileView.getChildAt(0)).getFilePath());
    }

    @Test
    public void showsLocalAssetUrlAndServerDocuments() throws Exception {
        // The served notice's bytes serve both as the local file's content and as the expected
        // result of each download.
        byte[] notice = Files.readAllBytes(server.files().resolve("notice.txt"));
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "local.txt");
        Files.write(local.toPath(), notice);
        // For source 0 the viewer must show the very file it was given.
        assertEquals(local, shown(local.getPath(), 0));

        File asset = shown("x5/test.txt", 1);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "TbsReaderTemp/test.txt"), asset);
        // The copied asset's first line proves its content arrived intact as UTF-8.
        assertEquals("粉尘防爆安全检查表（测试文档）", new String(Files.readAllBytes(asset.toPath()), StandardCharsets.UTF_8).split("\n")[0]);

        // Source 2 with a full URL must give bytes identical to the served file.
        assertArrayEquals(notice, Files.readAllBytes(shown(server.baseUrl() + "/files/notice.txt", 2).toPath()));
        // The asset copy and the file fetched by URL both sit in the same TbsReaderTemp folder;
        // deleting them means the bare-name case cannot pass on a file left from before.
        asset.delete();
        new File(asset.getParentFile(), "notice.txt").delete();
        assertArrayEquals(notice, Files.readAllBytes(shown("notice.txt", 2).toPath())); // a file uuid
    }
}
