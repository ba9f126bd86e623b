import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class RenderTest {

	@Test
	public void drawsBoxesBeforeTheCameraAndKeepsTextOnTop() {
		// The camera stands at z = 5, turned to look along -x.
		Camera camera = new Camera();
		camera.pos = new Vec3(0, 0, 5);
		camera.rot = new Vec3(0, 90, 0);
		Render render = new Render("DEMO", camera, Main.width, Main.height, false);
		render.init();
		Fonts.initFonts(render);
		render.beginRender();
		Box.renderBox(new Vec3(-5, 0, 5), new Vec3(1), Vec3.RED);
		assertEquals(1600, count(620, 340, 40, 40)[1]);
		// A box of its own draws with its own textures, here the white sky, 2 units to the right.
		int sky = Box.demoSky;
		new Box(new int[] { sky, sky, sky, sky, sky, sky }, new Vec3(1)).render(new Vec3(-5, 0, 3));
		assertEquals(1600, count(848, 340, 40, 40)[0]);

		render.drawString(100, 100, "BIRDIE", Vec3.WHITE, Vec3.BLUE, "MENU_FONT");
		render.drawString(100, 300, "BIRDIE", Vec3.WHITE, "MENU_FONT");
		// A red wall just before the camera, drawn after the text as CHAOS draws the heads.
		Quad.renderQuad(new Vec3(-0.15f, 1, 4), new Vec3(-0.15f, 1, 6), new Vec3(-0.15f, -1, 6),
				new Vec3(-0.15f, -1, 4), Vec3.RED);
		// Inside the text's cells the glyphs stay white, on the background or on the wall.
		int[] onBackground = count(100, 100, 150, 40);
		assertTrue(onBackground[0] > 100 && onBackground[2] > 100);
		int[] onWall = count(100, 300, 150, 40);
		assertTrue(onWall[0] > 100 && onWall[1] > 100);
		Display.destroy();
	}

	/**
	 * Counts the white, red and blue pixels of the frame being drawn in a rectangle given in screen
	 * pixels from the top left.
	 */
	private int[] count(int x, int y, int width, int height) {
		ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 3);
		GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
		GL11.glReadPixels(x, Main.height - y - height, width, height, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);
		int[] counts = new int[3];
		for (int i = 0; i < buffer.capacity(); i += 3) {
			boolean red = (buffer.get(i) & 0xff) > 200, blue = (buffer.get(i + 2) & 0xff) > 200;
			if (red && blue && (buffer.get(i + 1) & 0xff) > 200)
				counts[0]++;
			else if (red)
				counts[1]++;
			else if (blue)
				counts[2]++;
		}
		return counts;
	}
}
