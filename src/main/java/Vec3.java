/**
 * A vector of three floats, also used for RGB colours. multiply and add return new vectors.
 */
public class Vec3 {

	public static final Vec3 RED = new Vec3(1, 0, 0);
	public static final Vec3 BLUE = new Vec3(0, 0, 1);
	public static final Vec3 CYAN = new Vec3(0, 1, 1);
	public static final Vec3 WHITE = new Vec3(1, 1, 1);
	public static final Vec3 BLACK = new Vec3(0, 0, 0);

	public float x, y, z;

	public Vec3() {
	}

	public Vec3(float v) {
		this(v, v, v);
	}

	public Vec3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 clone() {
		return new Vec3(x, y, z);
	}

	public Vec3 multiply(float f) {
		return new Vec3(x * f, y * f, z * f);
	}

	public Vec3 add(Vec3 v) {
		return new Vec3(x + v.x, y + v.y, z + v.z);
	}
}
