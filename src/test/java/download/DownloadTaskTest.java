/*
 * Runs DownloadTask against an in-process JDK HttpServer on loopback that serves 200,000 seeded
 * random bytes. It answers "bytes=a-b" Range requests with 206 and the slice. Fields the tests set
 * shape the server: a latch that stalls each ranged response after 4 KB, a one-time 500 at a
 * chosen start, and a switch that ignores ranges. The listener stores total size, progress and the
 * last error in volatile fields. The tests poll these fields and the ".position" files in the
 * download folder. Pause and resume, retry after a failure, and a server without ranges are
 * covered.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadTaskTest {
    private static final int SIZE = 200_000;
    /**
     * With three threads the tests take each segment to be SIZE / THREADS + 1 = 66,667 bytes, so
     * segments start at 0, 66,667 and 133,334.
     */
    private static final int THREADS = 3;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] data = new byte[SIZE];
    /** While closed, each ranged response stops after its first 4 KB. */
    private final CountDownLatch gate = new CountDownLatch(1);
    /**
     * Server handlers add to this list on pool threads while the test thread reads it, hence a
     * thread-safe list.
     */
    private final List<Integer> rangeStarts = new CopyOnWriteArrayList<>();
    /** The ranged request starting here is answered once with HTTP 500. */
    private volatile int failOnceAt = -1;
    /** Set, every request is answered with the whole file, as by a server without ranges. */
    private volatile boolean ignoreRanges;
    private HttpServer server;

    /**
     * Written by the task's threads through the listener and read by the test thread while
     * polling.
     */
    private volatile int totalSize;
    private volatile int progress;
    private volatile String error;

    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onProgress(int value) {
            progress = value;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }

        @Override
        public void onTotalSize(int totalsize) {
            totalSize = totalsize;
        }
    };

    private String startServer() throws IOException {
        // Seed 7 gives the same bytes on every run; they are filled before any request can be
        // served.
        new Random(7).nextBytes(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets several responses stall on the gate at once; a single dispatcher
        // thread would block every other request behind the first stalled one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/files/report.bin", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/report.bin";
    }

    private void serve(HttpExchange exchange) throws IOException {
        // With no usable Range the whole file is sent; with "bytes=66667-133333" the slice runs
        // from 66,667 to 133,333, and an end past the file is cut to SIZE - 1.
        int start = 0;
        int end = SIZE - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the exact "bytes=N-M" form counts; an open-ended "bytes=N-" does not match and gets
        // the whole file with 200.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(range);
        boolean ranged = !ignoreRanges && m != null && m.matches();
        if (ranged) {
            start = Integer.parseInt(m.group(1));
            end = Math.min(end, Integer.parseInt(m.group(2)));
            // Every ranged request is recorded, the one that fails included.
            rangeStarts.add(start);
            if (start == failOnceAt) {
                // Cleared before answering, so the retry from the same start gets its data.
                failOnceAt = -1;
                // Length -1 sends the 500 with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
        }
        exchange.sendResponseHeaders(ranged ? 206 : 200, end - start + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            // Writes in 1 KB chunks, the last one shorter: with end 199,999 the chunk at 199,680
            // is 320 bytes.
            for (int pos = start; pos <= end; pos += 1024) {
                // After the first four chunks of a ranged reply, flushes so the client gets them,
                // then waits up to 20 s for the gate; once the gate is open the wait returns at
                // once.
                if (ranged && pos - start == 4096) {
                    out.flush();
                    gate.await(20, TimeUnit.SECONDS);
                }
                out.write(data, pos, Math.min(1024, end + 1 - pos));
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag; the try block still closes the body.
            Thread.currentThread().interrupt();
        }
    }

    @After
    public void stopServer() {
        // Opening the gate releases stalled handlers so stop(0) does not leave them waiting.
        gate.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    private static void await(String what, Check check) throws Exception {
        // Polls every 50 ms for up to 20 s; Check may throw, since some checks read the target
        // file.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private DownloadTask started(String url, File dir) throws Exception {
        DownloadTask task = new DownloadTask(url, dir.getPath(), listener, THREADS);
        // startDownload is called only after the listener has reported the full size, so the task
        // knows the file's length before it splits it.
        await("the probe", () -> totalSize == SIZE);
        task.startDownload();
        return task;
    }

    private int positionFiles(File dir) {
        // One position file per segment while a download is unfinished; after completion none are
        // left, which the tests use as the sign of the end.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".position"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void downloadsInSegmentsAndResumesAfterPause() throws Exception {
        String url = startServer();
        File dir = folder.newFolder("downloads");
        File target = new File(dir, "report.bin");

        DownloadTask task = started(url, dir);
        // The gate is still closed, so each segment gets 4 KB and then stalls.
        await("first progress", () -> progress > 0);

        task.pause();
        // Pausing must keep one position file per segment.
        assertEquals(THREADS, positionFiles(dir));
        // The gate opens, so the stalled responses go on, but the paused workers must not continue
        // writing.
        gate.countDown();
        Thread.sleep(2500); // the first monitor sees its paused workers end, keeping their positions
        assertEquals(THREADS, positionFiles(dir));

        // From here on only the resumed requests are recorded.
        rangeStarts.clear();
        task.startDownload();
        await("the whole file", () -> positionFiles(dir) == 0
                && Arrays.equals(data, Files.readAllBytes(target.toPath())));

        assertNull(error);
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // each segment went on from where it stood, not from its start
        int segment = SIZE / THREADS + 1;
        // Exactly three requests on resume, one per segment. Each starts past its segment's
        // beginning; a segment that got 4,096 bytes resumes at its start plus at least 4,096.
        assertEquals(THREADS, rangeStarts.size());
        for (int start : rangeStarts) {
            assertTrue("resumed at " + start, start % segment > 0);
        }
    }

    @Test
    public void aFailedSegmentIsStartedAgainFromItsPosition() throws Exception {
        // Gate open: no response stalls in this test.
        gate.countDown();
        String url = startServer();
        int segment = SIZE / THREADS + 1;
        // The second segment's first request is answered with 500.
        failOnceAt = segment;
        File dir = folder.newFolder("downloads");
        File target = new File(dir, "report.bin");

        started(url, dir);
        await("the whole file", () -> positionFiles(dir) == 0 && target.exists()
                && Arrays.equals(data, Files.readAllBytes(target.toPath())));

        assertNull(error);
        // That start is requested twice: once failing and once again, since nothing of the segment
        // was written before the failure.
        assertEquals(2, Collections.frequency(rangeStarts, segment));
    }

    @Test
    public void aServerThatIgnoresTheRangeStillGivesTheWholeFile() throws Exception {
        // Every reply is the whole file with 200, and no range start is recorded.
        ignoreRanges = true;
        String url = startServer();
        File dir = folder.newFolder("downloads");
        File target = new File(dir, "report.bin");

        started(url, dir);
        await("the end", () -> positionFiles(dir) == 0 && progress >= SIZE);

        assertNull(error);
        // Progress must end at exactly SIZE, not above it, even though every request got the whole
        // file.
        assertEquals(SIZE, progress);
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }
}
