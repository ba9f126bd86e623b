/*
 * Checks that Camera's direction vectors follow its turn, with rot.x applied before rot.y,
 * comparing each component within 1e-6.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CameraTest {

	@Test
	public void turnsByRotXThenRotY() {
		Camera camera = new Camera();
		camera.rot = new Vec3(0, 90, 0);
		assertVector(1, 0, 0, camera.getDirectionVectorZ());
		// Adding a 90 degree rot.x tips the Z direction from +x down to -y.
		camera.rot = new Vec3(90, 90, 0);
		assertVector(0, -1, 0, camera.getDirectionVectorZ());
		assertVector(0, 0, -1, camera.getDirectionVectorX());
	}

	private void assertVector(float x, float y, float z, Vec3 v) {
		assertEquals(x, v.x, 1e-6);
		assertEquals(y, v.y, 1e-6);
		assertEquals(z, v.z, 1e-6);
	}
}
