/*
 * Turns the LWJGL keyboard and mouse event queues into per-frame state that answers held, pressed
 * and released queries. poll must run once per frame before any query: it saves the current arrays
 * as the previous frame, then applies every queued event. A press therefore reports only in the
 * frame its down event arrives. Mouse buttons follow the same scheme in their own array, indexed
 * through an offset.
 */
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Input {

	private boolean[] keys = new boolean[1337];
	private boolean[] previousKeys = new boolean[1337];
	private boolean[] mouse = new boolean[1337];
	private boolean[] previousMouse = new boolean[1337];
	private int mouseOffset = 100;

	public void poll() {
		// The snapshot must come before the events are drained; if it came after, previous and
		// current would match and no press or release would ever show.
		previousKeys = keys.clone();
		while (Keyboard.next()) {
			keys[Keyboard.getEventKey()] = Keyboard.getEventKeyState();
		}
		previousMouse = mouse.clone();
		while (Mouse.next()) {
			// Adding mouseOffset keeps a negative button index, such as the -1 reported for
			// movement events, inside the array: 100 + -1 = 99.
			mouse[mouseOffset + Mouse.getEventButton()] = Mouse.getEventButtonState();
		}
	}

	public boolean isKeyReleased(int k) {
		if (!keys[k] && previousKeys[k])
			return true;
		return false;
	}

	public boolean isKeyPressed(int k) {
		if (keys[k] && !previousKeys[k])
			return true;
		return false;
	}

	public boolean isKeyDown(int k) {
		return keys[k];
	}

	public boolean isKeyUp(int k) {
		return !keys[k];
	}

	public boolean isAnyKeyDown() {
		for (boolean b : keys)
			if (b)
				return true;
		return false;
	}

	public boolean isAnyKeyPressed() {
		for (int i = 0; i < keys.length; i++)
			if (keys[i] && !previousKeys[i])
				return true;
		return false;
	}

	public int getMouseX() {
		return Mouse.getX();
	}

	public int getMouseY() {
		return Mouse.getY();
	}

	public float getNormalY() {
		// Centres Y on 300 and scales by 300: Y 0 gives -1, 300 gives 0, 600 gives 1.
		return ((float) Mouse.getY() - 300) / 300;
	}

	public float getNormalX() {
		// Centres X on 400 and scales by 400: X 0 gives -1, 400 gives 0, 800 gives 1.
		return ((float) Mouse.getX() - 400) / 400;
	}

	public boolean isMouseDown(int button) {
		return mouse[mouseOffset + button];
	}

	public boolean isMousePressed(int button) {
		if (mouse[mouseOffset + button] && !previousMouse[mouseOffset + button])
			return true;
		return false;
	}
}
