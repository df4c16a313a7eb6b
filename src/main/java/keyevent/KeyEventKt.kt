package keyevent

import android.view.KeyEvent

/**
 * The value comes from Keys.fromNativeKeyCode, so it follows that mapping rather than the raw
 * platform key code.
 */
public val KeyEvent.key: Long
    public get() = Keys.fromNativeKeyCode(this.keyCode)

/** Down and up actions map to their own types; any other action maps to the unknown type. */
public val KeyEvent.type: Int
    public get() = when (this.action) {
        KeyEvent.ACTION_DOWN -> KeyEventTypes.keyDown()
        KeyEvent.ACTION_UP -> KeyEventTypes.keyUp()
        else -> KeyEventTypes.unknown()
    }

/**
 * Taken from unicodeChar, which is 0 when the event produces no character.
 */
public val KeyEvent.utf16CodePoint: Int
    public get() = this.unicodeChar

public fun KeyEvent.isAltPressed(): Boolean = this.isAltPressed();

public fun KeyEvent.isCtrlPressed(): Boolean = this.isCtrlPressed();

public fun KeyEvent.isShiftPressed(): Boolean = this.isShiftPressed();
