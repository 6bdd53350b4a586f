/*
 * Keeps scenes in a synchronized list whose last element is the top, and relays input, update and
 * draw to that top scene only, while resize reaches every scene. push deactivates the old top
 * before adding the new one, and removeFinished later drops closed scenes and reactivates whatever
 * is left on top. Most relays swallow exceptions and return false; hasFinishedScene and
 * removeFinished report them to the game host instead.
 */
package app.base2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

/**
* シーンクラスのリストをスタックとして操作するためのクラス。
*/
public class SceneStack {
	
	protected List scenes;
	
	public SceneStack(){
		scenes = Collections.synchronizedList(new ArrayList());
	}
	
	/**
	 * 逆順にclose()する。
	 */
	public void disposeAll() {
		int size;
		try {
			size = scenes.size() - 1;
			// Closes from top to bottom, skipping scenes that are already finished; clear runs
			// after the try, so the list is emptied even if a close throws.
			for (int i = size; i >= 0; i--) {
				BaseScene scene = (BaseScene)scenes.get(i);
				if (!scene.isFinished()) scene.close();
			}
		} catch (Exception pE) {
			
		}
		scenes.clear();
	}
	
	/**
	 * 先頭のオブジェクトを返す。リストからは取り除かない。
	 */
	public BaseScene peek(){
		// Returns null when the stack is empty.
		return (scenes.size() == 0) ? null : (BaseScene)scenes.get(scenes.size() - 1);
	}
	
	/**
	 * リストにオブジェクトがあればtrueを返す。
	 */
	public boolean isNotEmpty(){
		return scenes.size() != 0;
	}

	/**
	* 終了したシーンがあればtrueを返す。
	*/
	public boolean hasFinishedScene() {
		int size;
		try {
			size = scenes.size() - 1;
			for (int i=size;i >= 0;i--){
				BaseScene scene = (BaseScene)scenes.get(i);
				if (scene.isFinished()) return true;
			}
		} catch (Exception e) {
			AppContext2.getGameHost().reportException(e);
		}
		return false;
	}

	/**
	 * 先頭のシーンにドラッグを中継する。
	 * @return 処理できたらtrue
	 */
	public boolean dragTop(double pX, double pY) {
		if (scenes.size() == 0) return false;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			// Exceptions from the scene are swallowed and reported as not handled.
			if (scene.onDrag(pX, pY)) return true;
		} catch (Exception pE) {
			
		}
		return false;
	}
	
	public boolean dragWithButtonTop(double pX, double pY, int pButton) {
		if (scenes.size() == 0) return false;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			if (scene.onDragWithButton(pX, pY, pButton)) return true;
		} catch (Exception pE) {
			
		}
		return false;
	}
	
	public boolean touchDownTop(double pX, double pY, int pPointer) {
		if (scenes.size() == 0) return false;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			if (scene.onTouchDown(pX, pY, pPointer)) return true;
		} catch (Exception pE) {
			
		}
		return false;
	}
	
	public boolean touchUpTop(double pX, double pY, int pPointer) {
		if (scenes.size() == 0) return false;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			if (scene.onTouchUp(pX, pY, pPointer)) return true;
		} catch (Exception pE) {
			
		}
		return false;
	}
	
	/**
	 * 先頭のシーンでドローを処理する。
	 */
	public void drawTop(DrawCanvas pCanvas) {
		if (scenes.size() == 0) return;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			scene.draw(pCanvas);
		} catch (Exception pE) {
			
		}
	}
	
	/**
	 * 1つ1つのシーンを評価し、終了しているものを取り除く。先頭のものがアクティブになる。
	 */
	public void removeFinished(){
		try {
			// Walks backward so removing an index does not shift the entries still to be checked.
			for (int i = scenes.size() - 1; i >= 0; i--) {
				BaseScene scene = (BaseScene) scenes.get(i);
				if (scene.isFinished()) scenes.remove(i);
			}
			if (scenes.size() != 0) {
				BaseScene scene = (BaseScene) scenes.get(scenes.size() - 1);
				// setActive ignores a scene that is already active, so an unchanged top keeps its
				// state.
				scene.setActive(true);
			}
			
		} catch (Exception pE) {
			AppContext2.getGameHost().reportException(pE);
		}
	}
	
	/** Same as resize; the view calls it when its surface changes size. */
	public void setScreenSize(int w, int h) { resize(w, h); }

	public void resize(int x, int y){
		try {
			// Every scene is resized, including those under the top.
			for (int i = scenes.size() - 1; i >= 0; i--) {
				BaseScene scene = (BaseScene) scenes.get(i);
				scene.resize(x, y);
			}
		} catch (Exception pE) {
			
		}
	}
	
	/**
	 * 先頭のシーンでupdateを実行する。
	 */
	public void updateTop(){
		if (scenes.size() == 0) return;
		try {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			scene.update();
		} catch (Exception pE) {
			
		}
	}
	
	/**
	 * 先頭のシーンをdeactivateしてからシーンを加える。
	 */
	public void push(BaseScene pScene){
		if (scenes.size() != 0) {
			BaseScene scene = (BaseScene)scenes.get(scenes.size() - 1);
			// Deactivating the old top hides its visible widgets until it becomes the top again.
			scene.setActive(false);
		}
		pScene.setActive(true);
		scenes.add(pScene);
	}
}
