import java.awt.Font;
import java.util.HashMap;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.TextureImpl;

/**
 * Owns the display: sets up GL, applies the camera at the start of each frame and draws text.
 */
public class Render {

	private String title;
	private Camera camera;
	private int width, height;
	private boolean fullscreen;
	private HashMap<String, TrueTypeFont> fonts = new HashMap<>();

	public Render(String title, Camera camera, int width, int height, boolean fullscreen) {
		this.title = title;
		this.camera = camera;
		this.width = width;
		this.height = height;
		this.fullscreen = fullscreen;
	}

	public void init() {
		try {
			DisplayMode mode = new DisplayMode(width, height);
			// Fullscreen takes only a mode that the screen lists; without one the window stays.
			if (fullscreen)
				for (DisplayMode m : Display.getAvailableDisplayModes())
					if (m.getWidth() == width && m.getHeight() == height)
						mode = m;
			Display.setDisplayMode(mode);
			Display.setFullscreen(mode.isFullscreenCapable());
			Display.setTitle(title);
			Display.create();
		} catch (LWJGLException e) {
			throw new RuntimeException(e);
		}
		GL11.glViewport(0, 0, width, height);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
	}

	public void addFont(String name, Font font) {
		fonts.put(name, new TrueTypeFont(font, true));
	}

	public void beginRender() {
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// 70 degrees high; the far plane lies past the corners of the 100-unit sky box.
		float near = 0.1f, top = near * (float) Math.tan(Math.toRadians(35));
		GL11.glFrustum(-top * width / height, top * width / height, -top, top, near, 1000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		// The inverse of the camera's turn (roll, then rot.x about X, then rot.y about Y), then of
		// its position.
		GL11.glRotatef(-camera.rot.z, 0, 0, 1);
		GL11.glRotatef(-camera.rot.x, 1, 0, 0);
		GL11.glRotatef(-camera.rot.y, 0, 1, 0);
		GL11.glTranslatef(-camera.pos.x, -camera.pos.y, -camera.pos.z);
	}

	public void drawString(int x, int y, String text, Vec3 color, String fontName) {
		drawString(x, y, text, color, null, fontName);
	}

	/**
	 * Draws text in screen pixels, on a box of the background colour unless that is null. The text
	 * is written at the nearest depth, so what the scene draws after it stays behind it.
	 */
	public void drawString(int x, int y, String text, Vec3 color, Vec3 background, String fontName) {
		TrueTypeFont font = fonts.get(fontName);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, height, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glDepthRange(0, 0);
		GL11.glDepthFunc(GL11.GL_ALWAYS);
		if (background != null) {
			float right = x + font.getWidth(text), bottom = y + font.getHeight(text);
			Quad.renderQuad(new Vec3(x, y, 0), new Vec3(right, y, 0), new Vec3(right, bottom, 0), new Vec3(x, bottom, 0),
					background);
		}
		// The clear parts of the glyphs are dropped, so they keep no depth.
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		// Slick binds the font's texture only if it thinks another is bound, and Box binds its own.
		TextureImpl.unbind();
		font.drawString(x, y, text, new Color(color.x, color.y, color.z));
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDepthFunc(GL11.GL_LESS);
		GL11.glDepthRange(0, 1);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
	}

	/**
	 * Shows the frame and holds the loop near 60 frames a second.
	 */
	public void endRender() {
		Display.update();
		Display.sync(60);
	}
}
