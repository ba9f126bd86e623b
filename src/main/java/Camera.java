/**
 * Holds a camera position and a rotation in degrees, and turns the rotation into direction
 * vectors. A unit axis is rotated about X by rot.x, then about Y by rot.y; rot.z is never used.
 * update(p, r) stores the passed references, so later changes to those vectors also move the
 * camera.
 */
public class Camera {

	public Vec3 pos = new Vec3(0, 0, 0);
	public Vec3 rot = new Vec3(0, 0, 0);

	public Camera() {
	}

	public void update(Vec3 p, Vec3 r) {
		this.pos = p;
		this.rot = r;

	} 
	
	private Vec3 getDirectionVector(Vec3 v) {
		Vec3 dv = v.clone(), dv2 = dv.clone();
		dv2.y = (float) (dv.y * Math.cos(Math.toRadians(rot.x)) - dv.z * Math.sin(Math.toRadians(rot.x)));
		dv2.z = (float) (dv.y * Math.sin(Math.toRadians(rot.x)) + dv.z * Math.cos(Math.toRadians(rot.x)));
		dv2.x = dv.x;
		dv = dv2.clone();
		// Yaw step: with rot.x 0, rot.y 90 and input (0,0,1), z becomes 0 and x becomes 1, which
		// gives (1,0,0).
		dv2.z = (float) (dv.z * Math.cos(Math.toRadians(rot.y)) - dv.x * Math.sin(Math.toRadians(rot.y)));
		dv2.x = (float) (dv.z * Math.sin(Math.toRadians(rot.y)) + dv.x * Math.cos(Math.toRadians(rot.y)));
		dv2.y = dv.y;
		return dv2;
	}

	public Vec3 getDirectionVectorX() {
		return getDirectionVector(new Vec3(1, 0, 0));
	}

	public Vec3 getDirectionVectorY() {
		return getDirectionVector(new Vec3(0, 1, 0));
	}
	public Vec3 getDirectionVectorZ() {
		return getDirectionVector(new Vec3(0, 0, 1));
	}


	public void update() {
	}

}
