import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/*
 * A very basic parser for .OBJ files
 * it will take a path to an object file and return a OBJ object
 */
public class OBJExtractor {
	/**
	 * Inside OBJExtractor, the name Quad refers to this inner class and not to the top-level Quad.
	 */
	public class Quad{
		Vec3 p1, p2, p3, p4;
	}
	/**
	 * faces holds 1-based indices into vecs, as they appear in the file.
	 */
	public class OBJ{
		public ArrayList<Vec3> vecs;
		public ArrayList<ArrayList<Integer>> faces;
	}
	/**
	 * The \A delimiter makes the whole stream a single token. An empty stream gives "". The stream
	 * is not closed.
	 */
	static String convertStreamToString(InputStream is) {
	    @SuppressWarnings("resource")
		Scanner s = new Scanner(is).useDelimiter("\\A");
	    return s.hasNext() ? s.next() : "";
	}
	public OBJ loadModel(String file) {
		// The path is resolved relative to this class. A missing file gives null, the resulting
		// exception is caught, and null is returned.
		OBJ obj = null;
		try (InputStream is = getClass().getResourceAsStream(file)) {
			obj = getModel(convertStreamToString(is));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	/**
	 * Every 'f' is removed, and only the leading digits of each token are kept, so 'v/vt/vn'
	 * yields just v. Spaces around the indices are trimmed; a '-' leaves val empty, and parseInt
	 * throws.
	 */
	private void addFaces(ArrayList<Integer> face, String _line) {
		String line = _line.replace("f", "").trim();
		while (line.length() != 0) {
			while (line.length() != 0 && line.charAt(0) == ' ') {
				line = line.substring(1,line.length());
			}
			String val = "";
			while (line.length() != 0 && Character.isDigit(line.charAt(0))) {
				val += line.charAt(0);
				line = line.substring(1,line.length());				
			}
			while (line.length() != 0 && line.charAt(0) != ' ') {				
				line = line.substring(1,line.length());				
			}
			face.add(Integer.parseInt(val));
		}
	}
	public OBJ getModel(String objString) throws Exception {
		ArrayList<Vec3> vecs = new ArrayList<Vec3>();
		ArrayList<ArrayList<Integer>> faces = new ArrayList<ArrayList<Integer>>();
		Scanner scan = new Scanner(objString);
		while (scan.hasNext()) {
			String line = scan.nextLine();
			if (line.length() < 2)
				continue;
			if (line.charAt(0) == 'v' && line.charAt(1) == ' ') {				
				// Only one pass of double-space collapsing is done. Coordinates are divided by
				// 100, so 250 becomes 2.5.
				String[] s = line.replace("  ",  " ").split(" ");
				double scale = 100;
				double x = Double.parseDouble(s[1]) / scale;
				double y = Double.parseDouble(s[2]) / scale;
				double z = Double.parseDouble(s[3]) / scale;
				vecs.add(new Vec3((float) x, (float) y, (float) z));
			}
			if (line.length() < 2)
				continue;
			if (line.charAt(0) == 'f' && line.charAt(1) == ' ') {
				ArrayList<Integer> face = new ArrayList<Integer>();
				addFaces(face,line);
				faces.add(face);
			}
		}
		scan.close();
		// OBJ is a non-static inner class, so it needs an enclosing instance.
		OBJ obj = this.new OBJ();
		obj.vecs = vecs;
		obj.faces = faces;
		return obj;
	}
}
