import java.io.IOException;

import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.openal.SoundStore;
import org.newdawn.slick.util.ResourceLoader;

/**
 * Plays the music through Slick-Util's OpenAL SoundStore.
 */
public class Sound {

	public static final String MUSIC = "demo_music.ogg";

	public Sound(double musicVolume, double soundVolume) {
		SoundStore.get().init();
		SoundStore.get().setMusicVolume((float) musicVolume);
		SoundStore.get().setSoundVolume((float) soundVolume);
	}

	/**
	 * Loads the whole track from the class path and loops it as music, so nothing needs polling.
	 */
	public void setMusic(String name) {
		try {
			AudioLoader.getAudio("OGG", ResourceLoader.getResourceAsStream(name)).playAsMusic(1f, 1f, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
