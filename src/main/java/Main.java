/*
 * Runs a timed demo. A window loop polls input, advances a tick counter, picks a scene from the
 * counted time, then updates and draws that scene. setState maps tick×16 ms to a State, and both
 * update and render switch on it. A scene's one-time setup runs on the tick where setState reports
 * a change. The cubes, grid, heights and camera fields are shared, so they carry over between
 * scenes unless a scene resets them.
 */
import java.util.ArrayList;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class Main {
	private Camera camera = new Camera();
	public static final int width = 1280;
	public static final int height = 720;
	private boolean fullscreen = true;
	/**
	 * Milliseconds per tick, used by both conversion helpers, so every scene boundary is a tick
	 * count times 16.
	 */
	private static int LOCAL_SLEEP_TIME = 16;
	private Render render = new Render("DEMO", camera, width, height, fullscreen);
	private Input input = new Input();
	public static final Sound SOUND = new Sound(1.0, 1.0);
	/**
	 * update calls setState before the first render, and tick 0 maps to INTRO, so the loop never
	 * draws with STARTING.
	 */
	private State state = State.STARTING;
	private int tick = 0;
	public static void main(String[] args){
		new Main();
	}
	public Main(){
		render.init();
		Fonts.initFonts(render);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		SOUND.setMusic(Sound.MUSIC);
		// Each pass follows a fixed order: poll input, update state, advance the tick, then draw
		// between beginRender and endRender. An exception in render() is printed and does not skip
		// endRender.
		while(!Display.isCloseRequested()){
			input.poll();
			update();
			tick++;
			render.beginRender();
			try{
				render();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			render.endRender();
			// 76000 ms is 4750 ticks at 16 ms each; this counts ticks, not measured time.
			if(input.isKeyDown(Keyboard.KEY_ESCAPE) || TICKS_TO_MILLIS(tick) > 76000) 
				break;
		}
		System.exit(0);
	}
	public Camera getCamera(){
		return camera;
	}
	private void render(){
		switch(state){
		case STARTING:
			render.drawString(50, 50, "Välkommen till Birdie 2024", Vec3.CYAN, "MENU_FONT");
			break;
		case INTRO:
			// The cube size shrinks by 0.002 per tick and reaches zero at tick 500 (8000 ms).
			Vec3 siz = new Vec3(1f-tick*0.002f);
			Box.renderBox(new Vec3(0f,0f,0f),siz, Vec3.RED);
			Box.renderBox(new Vec3(2f,0f,0f), siz, Vec3.RED);
			Box.renderBox(new Vec3(-2f,0f,0f), siz, Vec3.RED);
			Box.renderBox(new Vec3(0f,2f,0f), siz, Vec3.RED);
			Box.renderBox(new Vec3(0f,-2f,0f), siz, Vec3.RED);
			Box.renderBox(new Vec3(0f,0f,2f), siz, Vec3.RED);
			Box.renderBox(new Vec3(0f,0f,-2f), siz, Vec3.RED);
			GL11.glPushMatrix();
			int tex = Box.demoSky;
			// A 100-unit box with demoSky on all six faces acts as the scene backdrop.
			Box.renderBox(new Vec3(), new Vec3(100f), Vec3.RED, new int[]{tex,tex,tex,tex,tex,tex});
			for(int i = 0; i<cubes.size(); i++){cubes.get(i).render();}
			GL11.glPopMatrix();
			break;
		case WOLLT:
			GL11.glPushMatrix();
				tex = Box.demoSky;
				Box.renderBox(new Vec3(), new Vec3(100f), Vec3.RED, new int[]{tex,tex,tex,tex,tex,tex});
				GL11.glPushMatrix();
				// 30/2 is integer division giving 15, which centres the grid on the origin.
				GL11.glTranslatef(-gridSize/2, 0, -gridSize/2);
				// Both loops stop one short because each tile reads the heights at x+1 and z+1.
				// The 0.9 offsets leave a gap between tiles.
				for(int x = 0; x<gridSize-1; x++){
					for(int z = 0; z<gridSize-1; z++){
						Quad.renderQuad
						(new Vec3(x,heights[x][z],z), new Vec3(x+0.9f,heights[x+1][z],z),
						 new Vec3(x+0.9f, heights[x+1][z+1], z+0.9f), new Vec3(x,heights[x][z+1], z+0.9f)
						, grid[x][z]? Vec3.BLACK:Vec3.BLUE);
					}
				}
				GL11.glPopMatrix();
			GL11.glPopMatrix();
			break;
		case WAR:
			GL11.glPushMatrix();
			tex = Box.demoSky;
			Box.renderBox(new Vec3(), new Vec3(100f), Vec3.RED, new int[]{tex,tex,tex,tex,tex,tex});
			for(int i = 0; i<cubes.size(); i++){cubes.get(i).render();}
			GL11.glPopMatrix();
			break;
		case SEHN:
			GL11.glPushMatrix();
			tex = Box.demoSky;
			Box.renderBox(new Vec3(), new Vec3(100f), Vec3.RED, new int[]{tex,tex,tex,tex,tex,tex});
			for(int i = 0; i<cubes.size(); i++){cubes.get(i).render();}
			GL11.glPopMatrix();
			break;
		// With no break, CHAOS draws the text at a random pixel each frame and then also runs all
		// of INTER1's drawing.
		case CHAOS:
			render.drawString((int)(Math.random()*width), (int)(Math.random()*height), "BIRDIE", 
					Vec3.WHITE, Vec3.BLACK, "MENU_FONT");
		case INTER1:
			camera.pos = new Vec3(0,1,5);
			camera.rot = new Vec3(0,0,tick);
			GL11.glPushMatrix();
			GL11.glRotatef(-90f, 0, 1, 0);
			// The scale swings between 10 and 50. Each model face uses its first three 1-based OBJ
			// indices, hence the -1. botRight is passed twice, so each quad draws as a triangle.
			float scale = (float) (30+Math.sin(tick*0.07)*20);
			for (int i = 0; i < head.faces.size(); i++) {
				Vec3 topLeft = head.vecs.get(head.faces.get(i).get(0)-1);
				Vec3 topRight = head.vecs.get(head.faces.get(i).get(1)-1);
				Vec3 botRight = head.vecs.get(head.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
				
				Quad.renderQuad(topLeft,topRight, botRight, botRight,bodycol);
				
			}
			for(int i = 0; i<nose.faces.size(); i++){
				Vec3 topLeft = nose.vecs.get(nose.faces.get(i).get(0)-1);
				Vec3 topRight = nose.vecs.get(nose.faces.get(i).get(1)-1);
				Vec3 botRight = nose.vecs.get(nose.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
			
				Quad.renderQuad(topLeft,topRight, botRight, botRight,orange);
				
			}
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(2, 0, 0);
			GL11.glRotatef(0f, 0, 1, 0);
			// This scale ranges from -10 to 70, so it passes through zero and mirrors the model.
			scale = (float) (30+Math.sin(tick*0.1)*40);
			for (int i = 0; i < head.faces.size(); i++) {
				Vec3 topLeft = head.vecs.get(head.faces.get(i).get(0)-1);
				Vec3 topRight = head.vecs.get(head.faces.get(i).get(1)-1);
				Vec3 botRight = head.vecs.get(head.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
				
				Quad.renderQuad(topLeft,topRight, botRight, botRight,bodycol);
				
			}
			for(int i = 0; i<nose.faces.size(); i++){
				Vec3 topLeft = nose.vecs.get(nose.faces.get(i).get(0)-1);
				Vec3 topRight = nose.vecs.get(nose.faces.get(i).get(1)-1);
				Vec3 botRight = nose.vecs.get(nose.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
			
				Quad.renderQuad(topLeft,topRight, botRight, botRight,orange);
				
			}
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(-2, 0, 0);
			GL11.glRotatef(180f, 0, 1, 0f);
			// This scale ranges from 0 to 60.
			scale = (float) (30+Math.cos(tick*0.05)*30);
			for (int i = 0; i < head.faces.size(); i++) {
				Vec3 topLeft = head.vecs.get(head.faces.get(i).get(0)-1);
				Vec3 topRight = head.vecs.get(head.faces.get(i).get(1)-1);
				Vec3 botRight = head.vecs.get(head.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
				
				Quad.renderQuad(topLeft,topRight, botRight, botRight,bodycol);
				
			}
			for(int i = 0; i<nose.faces.size(); i++){
				Vec3 topLeft = nose.vecs.get(nose.faces.get(i).get(0)-1);
				Vec3 topRight = nose.vecs.get(nose.faces.get(i).get(1)-1);
				Vec3 botRight = nose.vecs.get(nose.faces.get(i).get(2)-1);
				topLeft = topLeft.multiply(scale);
				topRight = topRight.multiply(scale);
				botRight = botRight.multiply(scale);
			
				Quad.renderQuad(topLeft,topRight, botRight, botRight,orange);
				
			}
			GL11.glPopMatrix();
			tex = Box.demoSky;
			Box.renderBox(new Vec3(), new Vec3(100f), Vec3.RED, new int[]{tex,tex,tex,tex,tex,tex});
			break;
		}
	}
	/**
	 * 241/255, 142/255 and 66/255 give roughly (0.945, 0.557, 0.259).
	 */
	private Vec3 orange = (new Vec3(241,142,66).multiply(1f/255f));
	private Vec3 bodycol = new Vec3(0.7f);
	private static OBJExtractor.OBJ head; 
	private static OBJExtractor.OBJ nose;
	static {
		OBJExtractor obje = new OBJExtractor();
		head = obje.loadModel("birdie_head.obj");
		nose = obje.loadModel("birdie_nose.obj");
	}
	ArrayList<Cube> cubes = new ArrayList<>();
	double angle = 0;
	/**
	 * 300 cubes × 0.0075 rad span a 2.25 rad arc of the circle.
	 */
	double angleStep = 0.0075;
	double radius = 5;
	int gridSize = 30;
	float[][] heights = new float[gridSize][gridSize];
	boolean[][] grid = new boolean[gridSize][gridSize];
	private void update(){
		// True only on the tick the scene changes; WOLLT, WAR and SEHN use it for one-time setup.
		boolean newstate = setState();
		switch(state){
		case INTRO:
			camera.pos = new Vec3(0,0,0);
			camera.rot = new Vec3(tick,tick,tick);
			// INTRO adds three cubes every tick and never clears them, so about 1600 exist when
			// WAR replaces the list.
			for(int i = 0; i<3; i++){
				Vec3 pos = new Vec3((float) (Math.random()-0.5) * 50, (float) (Math.random()-0.5) * 50, (float) (Math.random()-0.5) * 50);
				cubes.add(new Cube(pos));
			}
			break;
		case WOLLT:
			if(newstate){
				camera.pos = new Vec3();
				camera.rot = new Vec3();
				for(int x = 0; x<grid.length; x++){
					for(int z = 0; z<grid[x].length; z++){
						// Each cell starts alive with about a 30% chance. This reseeding happens
						// on each of the three entries into WOLLT.
						grid[x][z] = Math.random()>0.7;
					}
				}
			}
			camera.rot.x = -40f;
			camera.pos.y = 15f;
			// The camera orbits at radius 30 and height 15, with pitch -40. Its yaw in degrees
			// follows the orbit angle in radians.
			double rotation = tick*0.01f;
			camera.rot.y = (float)Math.toDegrees(rotation);
			camera.pos.x = (float) (Math.sin(rotation)*30);
			camera.pos.z = (float) (Math.cos(rotation)*30);
			for(int x = 0; x < heights.length; x++){
				for(int z = 0; z<heights[x].length; z++){
					// The heights form a ±0.5 sine wave along x+z that moves one phase step per
					// tick.
					heights[x][z] =(float) (Math.sin(((x+z)*3+tick)*0.1)*0.5);
				}
			}
			// Game of Life step every 10 ticks
			if(tick%10==0){
				boolean[][] newGrid = new boolean[gridSize][gridSize];
				for(int x = 0; x<grid.length; x++){
					for(int z = 0; z<grid[x].length; z++){
						int n = 0;
						n += isOn((x-1),(z-1));
						n += isOn((x),(z-1));
						n += isOn((x+1),(z-1));
						n += isOn((x-1),(z));
						n += isOn((x+1),(z));
						n += isOn((x-1),(z+1));
						n += isOn((x),(z+1));
						n += isOn((x+1),(z+1));
						// newGrid starts all false, so cells with more than three neighbours die.
						// Example: a live cell with 2 neighbours survives, and a dead cell with 2
						// stays dead.
						if(n<2)newGrid[x][z] = false;
						if(n==3)newGrid[x][z] = true;
						if(n==2&&grid[x][z]==true) newGrid[x][z] = true;
					}
				}
				// Counting uses the old grid until it is swapped here, so all cells update
				// together.
				grid = newGrid;
			}
			break;
		case WAR:
			if(newstate){
				camera.pos = new Vec3();
				camera.rot = new Vec3();
				cubes = new ArrayList<Cube>();
				for(int i = 0; i<300; i++){
					Vec3 pos = new Vec3(i*0.01f, 0, (float) Math.random());
					cubes.add(new Cube(pos));
				}
			}
			camera.rot.z += 2f;
			camera.pos.x = (float) (0+Math.sin(tick*0.005)*4);
			camera.pos.y = (float) (0+Math.sin(tick*0.0025)*2);
			camera.pos.z = (float) (12+Math.sin(tick*0.01)*5);

			angle+=0.03f;
			for(int i = 0; i<cubes.size(); i++){
				// Positions are recomputed each tick on a radius-5 circle. Each cube is offset by
				// its index, and y follows sin(x).
				cubes.get(i).pos.x = (float) (Math.sin(angle+angleStep*i)*radius);
				cubes.get(i).pos.z = (float) (Math.cos(angle+angleStep*i)*radius);
				cubes.get(i).pos.y = (float) Math.sin(cubes.get(i).pos.x);
			}
			break;
		case SEHN:
			// SEHN does not reset the camera, so it continues from the previous scene's values.
			if(newstate){
				cubes = new ArrayList<Cube>();
			for(int i = 0; i<3000; i++){
				Vec3 pos = new Vec3((float) (Math.random()-0.5) * 50, (float) (Math.random()-0.5) * 50, (float) (Math.random()-0.5) * 50);
				cubes.add(new Cube(pos));
				cubes.get(i).rot = new Vec3((float)(Math.random()*360),(float)(Math.random()*360),(float)(Math.random()*360));
			}
			}
			camera.pos.x +=0.01f;
			camera.rot.x +=0.1f;
			for(Cube c:cubes){
				// Each tick adds a random amount in [-0.05, 0.05) to the size.
				c.size = c.size.add(new Vec3((float)(Math.random()-0.5)*0.1f));
			}
			break;
		}
	}
	private int isOn(int i, int z) {
		// Cells outside the grid count as dead, so the edges do not wrap around.
		if(i<0||z<0||i>=gridSize||z>=gridSize) return 0;
		return (grid[i][z])?1:0;
	}
	
	private boolean setState(){
		State previous = state;
		int millis = TICKS_TO_MILLIS(tick);
		// Exact boundary values match no branch, so the previous state stays. For example, 52000
		// ms (tick 3250) stays CHAOS and 68000 ms (tick 4250) stays WOLLT.
		if(millis<8500){
			state = State.INTRO;
		}
		else if(millis>8500&&millis<17500 || millis>40500 && millis<49000 || millis>61500&&millis<68000){
			state = State.WOLLT;
		}
		else if(millis>17500&&millis<24500||millis>68000){
			state = State.WAR;
		}
		else if(millis>24500&&millis<33500||millis>52000&&millis<61500){
			state = State.SEHN;
		}
		else if(millis>33500&&millis<40500){
			state = State.INTER1;
		}
		else if(millis>49000&&millis<52000){
			state = State.CHAOS;
		}
		if(previous!=state) return true;
		return false;
	}
	public static int MILLIS_TO_TICKS(int millis){
		// Integer division rounds down; for example, 100 ms gives 6 ticks.
		return millis/LOCAL_SLEEP_TIME;
	}
	public static int TICKS_TO_MILLIS(int ticks){
		return ticks*LOCAL_SLEEP_TIME;
	}
	private enum State{
		STARTING, INTRO, WOLLT, WAR, SEHN, INTER1, CHAOS
	}
}
