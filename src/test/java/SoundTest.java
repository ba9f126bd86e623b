/*
 * Starts the demo music at full volume and asks OpenAL whether it is playing right after setMusic
 * returns.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.lwjgl.openal.AL10;
import org.newdawn.slick.openal.SoundStore;

public class SoundTest {

	@Test
	public void musicPlaysAfterSetMusic() {
		new Sound(1.0, 1.0).setMusic(Sound.MUSIC);
		// SoundStore plays music on its first source.
		assertEquals(AL10.AL_PLAYING, AL10.alGetSourcei(SoundStore.get().getSource(0), AL10.AL_SOURCE_STATE));
	}
}
