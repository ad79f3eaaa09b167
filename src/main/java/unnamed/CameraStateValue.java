/*
 * Immutable camera state that holds a required type and an optional error, with equality based on
 * those two values.
 */
package unnamed;

import androidx.camera.core.CameraState;

public final class CameraStateValue extends CameraState {
	private final Type type;
	private final StateError error;

	public CameraStateValue(Type type, StateError error) {
		// The type is rejected when null, so equals and hashCode can call it without checking it
		// first.
		if (type == null) {
			throw new NullPointerException("Null type");
		}
		this.type = type;
		this.error = error;
	}

	@Override
	public StateError getError() {
		return this.error;
	}

	@Override
	public Type getType() {
		return this.type;
	}

	@Override
	public String toString() {
		return "CameraState{type=" + this.type + ", error=" + this.error + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality accepts any CameraState, compares type and error through its getters, and
		// treats two null errors as equal.
		if (o instanceof CameraState) {
			CameraState that = (CameraState) o;
			return this.type.equals(that.getType()) && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h$ = (1000003 ^ this.type.hashCode()) * 1000003;
		return h$ ^ (this.error == null ? 0 : this.error.hashCode());
	}
}
