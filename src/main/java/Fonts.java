/*
 * Loads TrueType fonts from resources next to this class, scales each one to a point size, and
 * registers it on a Render under a string key.
 */
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class Fonts {

	public static void initFonts(Render render) {
		render.addFont("INGAME_FONT", loadFont("consolab.ttf", 20));
		render.addFont("INGAME_FONT_LARGE", loadFont("consola.ttf", 80));
		render.addFont("INGAME_FONT_LARGER", loadFont("consola.ttf", 120));
		render.addFont("Test Font", loadFont("TIMES.TTF", 16));
		render.addFont("MENU_FONT", loadFont("consolab.ttf", 50));
		render.addFont("LOBBY_FONT", loadFont("consolab.ttf", 20));

	}

	private static Font loadFont(String path, float size) {
		Font font = null;
		try (InputStream is = Fonts.class.getResourceAsStream(path)) {
			font = Font.createFont(Font.TRUETYPE_FONT, is);
		} catch (FontFormatException | IOException e) {
			e.printStackTrace();
		}
		// The float overload of deriveFont sets the point size, for example 80 for
		// INGAME_FONT_LARGE.
		return font.deriveFont(size);
	}

}
