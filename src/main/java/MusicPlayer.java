/*
 * Plays looping MIDI background music from the /mid/ resources through one shared static Player,
 * which playTrack stops, replaces with the chosen track and starts unless muted is nonzero.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MusicPlayer {
    /**
     * The index into this array picks the track, so loadTrack accepts 0 to 3.
     */
    static String[] trackNames = {
        "menu.mid",
        "cunzi.mid",
        "boss.mid",
        "3.mid"
    };
	static Player player;
    static int muted = 0;
    static int trackIndex = 0;

    public MusicPlayer() {
        loadTrack(0);
    }

    public static void loadTrack(int index) {
        // The path is built from the track name; for example, index 2 gives /mid/boss.mid.
        InputStream inputStream ="".getClass().getResourceAsStream("/mid/"+trackNames[index]);
        try {
			 player = Manager.createPlayer(inputStream, "audio/midi");
            player.realize();
            player.prefetch();
            // loop forever
            player.setLoopCount(-1);
        }catch(Exception e) {
        	e.printStackTrace();
        	System.out.println("music");
        }
 }

    public static void playTrack(int index) {
        // Any nonzero muted skips playback and leaves the current player untouched.
        if (muted == 0) {
            stopPlayer();
            loadTrack(index);
            try {
                player.start();
            } catch (
                MediaException mediaexception) {
            } catch (Exception exception) {
            }
        }
    }

    public static final void stopPlayer() {
        try {
        	// Exceptions are swallowed, so playTrack still goes on to load the next track.
        	player.stop();
        	player.deallocate();
        	player.close();
        } catch (Exception exception) {
        }
    }

    public final void release() {
    	player.close();
    }

}
