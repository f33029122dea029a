/*
 * Drives MusicPlayer from the MIDlet lifecycle: start plays track 0, while pause and destroy stop
 * playback.
 */
import javax.microedition.midlet.MIDlet;

public class MusicMIDlet extends MIDlet {
    MusicPlayer musicPlayer;

    protected void startApp() {
        musicPlayer = new MusicPlayer();
        MusicPlayer.playTrack(0);
    }

    protected void pauseApp() {
        MusicPlayer.stopPlayer();
    }

    protected void destroyApp(boolean unconditional) {
        MusicPlayer.stopPlayer();
        // Destroy also releases the instance created in startApp.
        musicPlayer.release();
    }
}
