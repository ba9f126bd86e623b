import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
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

	@Test
	public void everySceneDrawsWithoutGLErrorsAndTheDemoEndsByItself() throws Exception {
		// LWJGL's debug mode makes Display.update throw on a GL error, such as a matrix stack underflow.
		Process demo = new ProcessBuilder("java", "-Dorg.lwjgl.util.Debug=true", "-cp",
				System.getProperty("java.class.path"), "MainTest").inheritIO().start();
		assertTrue("the demo did not end by itself", demo.waitFor(120, TimeUnit.SECONDS));
		assertEquals(0, demo.exitValue());
	}

	/**
	 * Runs Main with a tick counted as 250 ms, so that its timeline of 76000 ms takes 305 frames.
	 */
	public static void main(String[] args) throws Exception {
		Field tickLength = Main.class.getDeclaredField("LOCAL_SLEEP_TIME");
		tickLength.setAccessible(true);
		tickLength.setInt(null, 250);
		Main.main(args);
	}
}
