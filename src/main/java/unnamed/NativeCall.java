/*
 * Holds a JNA Function with its argument array and an int result type, all stored as given in
 * public mutable fields.
 */
package unnamed;

import com.sun.jna.Function;

public class NativeCall extends ReservedPlaceholder {
	/**
	 * 原生方法
	 */
	public Function function;
	/**
	 * 调用参数
	 */
	public Object[] arguments;
	public int resultType;

	public NativeCall(Function function, Object[] arguments, int resultType) {
		this.function = function;
		this.arguments = arguments;
		this.resultType = resultType;
	}
}
