/*
 * Draws one quad in immediate mode, either in a flat colour or textured with fixed corner
 * coordinates.
 */
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;

public class Quad {
	public static void renderQuad(Vec3 topLeft, Vec3 topRight, Vec3 botRight, Vec3 botLeft,Vec3 color){
		GL11.glPushMatrix();
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glColor3f(color.x,color.y,color.z);
		// Vertices go out in topRight, topLeft, botLeft, botRight order.
		GL11.glVertex3f(topRight.x, topRight.y, topRight.z);
		GL11.glVertex3f(topLeft.x, topLeft.y, topLeft.z);
		GL11.glVertex3f(botLeft.x, botLeft.y, botLeft.z);
		GL11.glVertex3f(botRight.x, botRight.y, botRight.z);
		GL11.glEnd();
		GL11.glPopMatrix();
	}
	public static void renderQuad(Vec3 topLeft, Vec3 topRight, Vec3 botRight, Vec3 botLeft,int textureID){
		// White is set so the texture is drawn untinted. Texture 0 is bound afterwards so later
		// flat-coloured drawing is not textured.
		Color.white.bind();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
		GL11.glPushMatrix();
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(topRight.x, topRight.y, topRight.z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(topLeft.x, topLeft.y, topLeft.z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(botLeft.x, botLeft.y, botLeft.z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(botRight.x, botRight.y, botRight.z);
		GL11.glEnd();
		GL11.glPopMatrix();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}
}
