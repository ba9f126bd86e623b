/*
 * Parses an OBJ text and checks that v lines become vertices at one hundredth of their values,
 * that vt and vn lines add none, and that faces keep each corner's vertex index.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OBJExtractorTest {

	@Test
	public void readsVerticesInHundredthsAndFacesByVertexIndex() throws Exception {
		OBJExtractor.OBJ obj = new OBJExtractor()
				.getModel("v 100 -250 50\nvt 0.5 0.5\nvn 0 1 0\nv 0 0 0\nv  1 2 3\nf 1 2 3 \nf 3/1/1 1/1/1 2/1/1\n");
		assertEquals(3, obj.vecs.size());
		assertEquals(1f, obj.vecs.get(0).x, 1e-6);
		assertEquals(-2.5f, obj.vecs.get(0).y, 1e-6);
		assertEquals(0.5f, obj.vecs.get(0).z, 1e-6);
		// The third v line has a double space, and its 3 still reads as 0.03.
		assertEquals(0.03f, obj.vecs.get(2).z, 1e-6);
		assertEquals(Arrays.asList(1, 2, 3), obj.faces.get(0));
		assertEquals(Arrays.asList(3, 1, 2), obj.faces.get(1));
	}
}
