import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MainTest {

	@Test
	public void escapeEndsTheDemoWithZero() throws Exception {
		Process demo = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "Main").inheritIO()
				.start();
		// The window shows once Main has set up. Escape is held down as a person holds it, since Input
		// misses a press and release within one poll.
		boolean ended = false;
		for (int i = 0; i < 60 && !ended; i++) {
			new ProcessBuilder("xdotool", "search", "--name", "DEMO", "windowfocus").start().waitFor();
			new ProcessBuilder("xdotool", "keydown", "Escape").start().waitFor();
			ended = demo.waitFor(1, TimeUnit.SECONDS);
			new ProcessBuilder("xdotool", "keyup", "Escape").start().waitFor();
		}
		demo.destroyForcibly();
		assertTrue("the demo did not end on Escape", ended);
		assertEquals(0, demo.exitValue());
	}
}
