/*
 * Draws axis-aligned boxes in immediate-mode OpenGL, with each face either textured or
 * flat-shaded, and loads the PNG textures they use. Every draw call ends in the four-argument
 * renderBox, which moves to the box centre and emits six quads. The other overloads only turn a
 * corner into a centre, fill in a colour, or copy one texture id into all six face slots. Per-face
 * id arrays use -1 to mean flat colour.
 */
import java.io.IOException;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;
import org.newdawn.slick.util.ResourceLoader;

public class Box {

	/**
	 * Holds whichever texture initTexture loaded most recently; callers keep only the returned
	 * ids.
	 */
	public static Texture texture;
	/**
	 * Full edge lengths; renderBox halves each one, so dim (2,4,6) spans x -1..1, y -2..2 and z
	 * -3..3 around the centre.
	 */
	Vec3 dim;

	/**
	 * One id per face in the order top, bottom, +z, -z, -x, +x; renderBox reads indices 0 to 5, so
	 * at least six entries are required.
	 */
	public int[] textureIDs;

	public Box(int[] ti, Vec3 dim) {
		this.dim = dim;
		this.textureIDs = ti;

	}

	/**
	 * Loaded while the class initializes, so the first use of Box triggers this load and prints
	 * its details.
	 */
	public static int demoSky = initTexture("demo_sky.png");

	/**
	 * All faces flat-coloured; the colour-only renderBox passes this shared array, which the
	 * drawing code reads but never writes.
	 */
	static int[] nullList = new int[] { -1, -1, -1, -1, -1, -1 };

	/**
	 * Loads a PNG into the shared texture field and returns its GL id. On IOException nothing is
	 * reassigned, so the id of the last texture loaded is returned, or -1 (flat colour) if none was.
	 */
	public static int initTexture(String name) {
		try {

			texture = TextureLoader.getTexture("PNG", ResourceLoader.getResourceAsStream(name));
			System.out.println("Texture loaded: " + texture);
			System.out.println(">> Image width: " + texture.getImageWidth());
			System.out.println(">> Image height: " + texture.getImageHeight());
			System.out.println(">> Texture width: " + texture.getTextureWidth());
			System.out.println(">> Texture height: " + texture.getTextureHeight());
			System.out.println(">> Texture ID: " + texture.getTextureID());

		} catch (IOException e) {
			System.out.println("Texture " + name);
			e.printStackTrace();
		}

		return texture == null ? -1 : texture.getTextureID();
	}

	public void render(Vec3 pos) {
		// Green is used only on faces whose id is -1.
		renderBox(pos, dim, new Vec3(0, 1, 0), textureIDs);
	}

	public static void renderBoxCorner(Vec3 cornerPos, Vec3 dim, Vec3 color) {
		// Shifts the minimum corner by half of each dimension to get the centre: corner (0,0,0)
		// with dim (2,4,6) gives (1,2,3).
		renderBox(new Vec3(cornerPos.x + dim.x / 2, cornerPos.y + dim.y / 2, cornerPos.z + dim.z / 2), dim, color);
	}

	public static void renderBoxCorner(Vec3 cornerPos, Vec3 dim, Vec3 color, int[] textureIDs) {
		// Same corner-to-centre shift, keeping the caller's per-face ids.
		renderBox(new Vec3(cornerPos.x + dim.x / 2, cornerPos.y + dim.y / 2, cornerPos.z + dim.z / 2), dim, color,
				textureIDs);
	}

	public static void renderBox(Vec3 pos, Vec3 dim, Vec3 color) {
		renderBox(pos, dim, color, nullList);
	}

	public static void renderBox(Vec3 pos, Vec3 dim, int tex) {
		// The one id fills all six slots; CYAN only shows if tex is -1.
		renderBox(pos, dim, Vec3.CYAN, new int[] { tex, tex, tex, tex, tex, tex });
	}

	// Draws the six faces; a texture id of -1 means the face is drawn in a shaded flat colour.
	public static void renderBox(Vec3 pos, Vec3 dim, Vec3 color, int[] textureIDs) {
		// The push here and the pop at the end keep the translation from leaking into the caller's
		// matrix.
		GL11.glPushMatrix(); 
		GL11.glColor3f(1, 0, 0);
		GL11.glTranslatef(pos.x, pos.y, pos.z);

		// A textured face first binds white so the current colour does not tint the texture.
		// Otherwise the face colour is scaled by a fixed factor so neighbouring faces differ in
		// brightness: top 1.0, bottom 0.8, +z 0.9, -z 0.8, -x 0.95, +x 0.85.
		if (textureIDs[0] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[0]);
		} else
			GL11.glColor3f(color.x, color.y, color.z);
		// Top face, at +dim.y/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glEnd();
		// Unbinding after each face keeps a flat-coloured next face from being drawn with this
		// face's texture.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		if (textureIDs[1] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[1]);
		} else
			GL11.glColor3f(color.x * 0.8f, color.y * 0.8f, color.z * 0.8f);
		// Bottom face, at -dim.y/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		if (textureIDs[2] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[2]);
		} else
			GL11.glColor3f(color.x * 0.9f, color.y * 0.9f, color.z * 0.9f);
		// Face at +dim.z/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		if (textureIDs[3] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[3]);
		} else
			GL11.glColor3f(color.x * 0.8f, color.y * 0.8f, color.z * 0.8f);
		// Face at -dim.z/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		if (textureIDs[4] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[4]);
		} else
			GL11.glColor3f(color.x * 0.95f, color.y * 0.95f, color.z * 0.95f);
		// Face at -dim.x/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(-dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		if (textureIDs[5] != -1) {
			Color.white.bind();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureIDs[5]);
		} else
			GL11.glColor3f(color.x * 0.85f, color.y * 0.85f, color.z * 0.85f);
		// Face at +dim.x/2.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, -dim.z / 2);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(dim.x / 2, dim.y / 2, dim.z / 2);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(dim.x / 2, -dim.y / 2, dim.z / 2);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

		GL11.glPopMatrix();

	}
}
