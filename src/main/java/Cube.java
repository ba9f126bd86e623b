/*
 * Draws a box of random size and bluish colour at a fixed position, optionally rotated first.
 */
import org.lwjgl.opengl.GL11;

class Cube {

	Vec3 pos;
	/**
	 * Each side is in [0,1) and is picked once per cube.
	 */
	Vec3 size = new Vec3((float) Math.random(), (float) Math.random(), (float) Math.random());
	Vec3 rot = null;
	/**
	 * Red and green stay below 0.1 while blue goes up to 1, so the colour leans blue.
	 */
	Vec3 col = new Vec3((float) Math.random() * 0.1f, (float) Math.random() * 0.1f, (float) Math.random());

	public Cube(Vec3 pos) {
		this.pos = pos;
	}

	void render() {
		if (rot != null) {
			// The rotations are applied before renderBox translates, so the cube turns around the
			// world origin rather than around its own centre.
			GL11.glPushMatrix();
			GL11.glRotatef(rot.x, 1, 0, 0);
			GL11.glRotatef(rot.y, 0, 1, 0);
			GL11.glRotatef(rot.z, 0, 0, 1);
			Box.renderBox(pos, size, col);
			GL11.glPopMatrix();
		} else
			Box.renderBox(pos, size, col);
	}
}
