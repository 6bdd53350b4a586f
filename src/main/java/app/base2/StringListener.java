package app.base2;

/**
 * Single-method callback that receives one string.
 */
public interface StringListener {

	/**
	* 文字列を受け取る
	* @param  s 文字列
	*/
	public void accept(String s);

}
