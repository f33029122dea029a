/*
 * Runs the MIDlet in a headless emulator once, then loads MusicPlayer through the MIDlet's class
 * loader and probes it by reflection, reading its static player and muted fields and invoking its
 * static methods. All tests share that static state.
 */
import java.lang.reflect.*;
import javax.microedition.media.Player;
import org.junit.*;
import static org.junit.Assert.*;
import static javax.microedition.media.Player.*;

public class MusicPlayerTest {
    static Class<?> c;

    @BeforeClass
    public static void startPlaysMenu() throws Exception {
        org.microemu.app.Headless.main("--appclasspath target/classes MusicMIDlet".split(" "));
        // The MIDlet's own loader is needed, since a class loaded by the test's loader would have
        // separate statics.
        c = org.microemu.MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass("MusicPlayer");
        assertEquals(STARTED, player().getState());
    }

    static Field field(String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static Player player() throws Exception {
        return (Player) field("player").get(null);
    }

    static void call(String name, int index) throws Exception {
        c.getMethod(name, int.class).invoke(null, index);
    }

    @Test
    public void newPlayerLoads() throws Exception {
        c.newInstance();
        assertEquals(PREFETCHED, player().getState());
        // Index 4 must fail with ArrayIndexOutOfBoundsException, which reflection wraps in
        // InvocationTargetException.
        assertTrue(assertThrows(InvocationTargetException.class, () -> call("loadTrack", 4)).getCause() instanceof ArrayIndexOutOfBoundsException);
    }

    @Test
    public void playTrackLoops() throws Exception {
        call("playTrack", 0);
        Player old = player();
        call("playTrack", 1);
        assertEquals(CLOSED, old.getState());
        Player playing = player();
        // While muted is 1, playTrack(2) must keep the current player.
        field("muted").setInt(null, 1);
        call("playTrack", 2);
        field("muted").setInt(null, 0);
        assertSame(playing, player());
        // After 1.3 s the same player must still be STARTED.
        Thread.sleep(1300);
        assertEquals(STARTED, playing.getState());
    }

    @Test
    public void stopPlayerCloses() throws Exception {
        // A null player must not make stopPlayer throw.
        field("player").set(null, null);
        c.getMethod("stopPlayer").invoke(null);
        c.newInstance();
        c.getMethod("stopPlayer").invoke(null);
        assertEquals(CLOSED, player().getState());
    }

    @Test
    public void releaseCloses() throws Exception {
        c.getMethod("release").invoke(c.newInstance());
        assertEquals(CLOSED, player().getState());
    }
}
