/*
 * Base for screens that own widgets, nested child scenes and touch state. A host loop drives it
 * through init, then update and draw each frame, while touch events arrive through onTouchDown,
 * onDrag and onTouchUp. Subclasses react by overriding the empty on* hooks. Widgets added with
 * addDrawable are registered with the shared GameHost as well as in drawables, and setActive hides
 * and restores them as a group. Children live in an integer-keyed map and are reached only when
 * the parent forwards calls through the *Child methods; close tears down widgets and children and
 * marks the scene finished.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Slider;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public abstract class BaseScene {
	
	/**
	 * Read in the constructor and in resize to pick the host's base size over its current draw
	 * size, so it must be set before scenes are created to affect their initial size.
	 */
	private static boolean useBaseSize;
	/**
	 * When true, switchTo also runs layout; switchChild always does.
	 */
	private static boolean relayoutOnSwitch;
	protected int frameCount; // フレーム数
	protected int sceneId; // シーンID
	/**
	 * -1 means nothing is pending; init sets this, and update consumes it on the next frame.
	 */
	protected int pendingStartId; // 開始のSceneId
	protected int childId; // 子シーンID
	protected int pendingChildId; // 開始の子シーンID
	protected GameHost game; // GameHostのインスタンス
	protected int drawWidth; // 画面の幅
	protected int drawHeight; // 画面の高さ
	protected boolean finished; // シーンが終了したか
	protected boolean closeRequested; // 閉じる要求を行ったか
	protected SyncList drawables; // 描画オブジェクトと衝突対象を含むリスト
	protected SyncList clickables; // 非アクティブ化したときに表示中だったオブジェクトのリスト
	protected StringMap children; // 子シーンを格納するマップ
	protected boolean active; // アクティブかどうか
	protected boolean touchEnabled; // タッチ有効かどうか
	
	// プレイヤーのコントロール
	protected boolean pressed; // 入力中
	protected boolean released; // 入力を離した瞬間
	protected boolean dragging; // ドラッグ中
	protected int pointerId; // 入力ID
	/**
	 * A nonzero value makes processPending call onPendingSignal, after which it is reset to 0.
	 */
	protected int pendingSignal;
	protected double downX; // 押した位置
	protected double downY; // 押した位置
	protected double touchX; // 入力
	protected double touchY; // 入力
	protected double prevX; // 入力
	protected double prevY; // 入力

	/**
	 * Starts active without calling setActive, so no widgets are hidden and clickables stays
	 * empty.
	 */
	public BaseScene(){
		drawables = new SyncList();
		clickables = new SyncList();
		children = new StringMap();
		active = true;
		game = AppContext2.getGameHost();
		if (useBaseSize) {
			this.drawWidth = game.getBaseDrawWidth();
			this.drawHeight = game.getBaseDrawHeight();
		} else {
			this.drawWidth = game.getDrawWidth();
			this.drawHeight = game.getDrawHeight();
		}
	}
	
	
	/**
	* 指定したIDのドラッグを処理する。
	* @param id ID
	* @param x X座標
	* @param y Y座標
	* @return ドラッグ処理を行ったらtrue
	*/
	public boolean dragChild(int id, double x, double y) {
		// Only active children receive the drag; an unknown or inactive id yields false.
		if (children.containsKey(id)) {
			BaseScene child = (BaseScene)children.get(id);
			if (child.isActive()) {
				return child.onDrag(x, y);
			}
		}
		return false;
	}

	/**
	* 押したとき
	* @param x X座標
	* @param y Y座標
	* @param pointer ポインタID
	* @return 処理を行ったらtrue
	*/
	public boolean onTouchDown(double x, double y, int pointer) {
		// The press point is stored as the down, current and previous position at once, so the
		// first drag measures its movement from this point.
		pressed = true;
		prevX = x;
		touchX = x;
		downX = x;
		prevY = y;
		touchY = y;
		downY = y;
		pointerId = pointer;
		// Hit tests run only when touchEnabled; the first one that hits ends the search with true.
		if  (touchEnabled) {
			if (hitTestSelectable(x, y)) return true;
			if (hitTestPressable(x, y)) return true;
			if (hitTestSlider(x, y)) return true;
		}
		return false;
	}
	
	/**
	* 指定したIDの押したときの処理を行う。
	* @param id ID
	* @param x X座標
	* @param y Y座標
	* @param pointer 指のID
	* @return 処理を行ったらtrue
	*/
	public boolean pressChild(int id, double x, double y, int pointer) {
		if (children.containsKey(id)) {
			BaseScene child = (BaseScene)children.get(id);
			if (child.isActive()) {
				return child.onTouchDown(x, y, pointer);
			}
		}
		return false;
	}
	
	/**
	* 離したとき
	* @param x X座標
	* @param y Y座標
	* @param pointer ポインタID
	* @return 常にfalse
	*/
	public boolean onTouchUp(double x, double y, int pointer) {
		pressed = false;
		released = true;
		touchX = x;
		touchY = y;
		pointerId = pointer;
		// Release still updates the touch fields when touch is disabled; only the slider handling
		// is skipped.
		if (touchEnabled) {
			handleRelease(x, y);
		}
		return false;
	}
	
	/**
	* 指定したIDの離したときの処理を行う。
	* @param id ID
	* @param x X座標
	* @param y Y座標
	* @param pointer 指のID
	* @return 処理を行ったらtrue
	*/
	public boolean releaseChild(int id, double x, double y, int pointer) {
		if (children.containsKey(id)) {
			BaseScene child = (BaseScene)children.get(id);
			if (child.isActive()) {
				return child.onTouchUp(x, y, pointer);
			}
		}
		return false;
	}

	
	protected void onCreate(){
		
	}
	
	protected void onDraw(DrawCanvas pCanvas) {
		
	}
	
	protected void onUpdate(){
		
	}
	
	protected void onEnter(int newSceneId){
		
	}
	
	protected void onEnterChild(int newSceneId){
		
	}
	
	protected void onLayout(){
		
	}
	
	public void draw(DrawCanvas pCanvas) {
		onDraw(pCanvas);
	}
	
	/**
	* 子シーンを描画する
	* @param pCanvas Canvasオブジェクト
	* @param id 子シーンのID
	*/
	protected void drawChild(DrawCanvas pCanvas, int id) {
		if (children.containsKey(id)) {
			BaseScene child = (BaseScene)children.get(id);
			child.draw(pCanvas);
		}
	}
	
	/**
	* 設定変更中の画面を描画する
	* @param pCanvas Canvasオブジェクト
	*/
	protected void drawChangingOverlay(DrawCanvas pCanvas) {
		pCanvas.setColor(Color2.BACKGROUND);
		// Fills one pixel past the width and height so the whole area is covered.
		pCanvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		pCanvas.setColor(Color2.TEXT);
		pCanvas.setFont(new Font(20)); // サイズ20のフォント
		AppContext c = AppContext2.getSubScene();
		pCanvas.drawCenteredString(c.getString("changing_settings"), drawWidth / 2, drawHeight / 2);
	}
	
	/**
	* 関連する子シーンをすべて破棄する。
	*/
	public void removeAllChildren() {
		Object[] keys = children.keys();
		// Closing each child first removes its widgets from the host before the map is emptied.
		for (int i = keys.length - 1;i >= 0;i--) {
			BaseScene child = (BaseScene)children.get((Integer)keys[i]);
			child.close();
		}
		children.clear();
	}
	
	/**
	* 関連する描画オブジェクトおよび当たり判定オブジェクトをすべて取り除く。
	*/
	public void removeAllDrawables() {
		// Goes from the end because removeDrawable shrinks the list; a forward index would skip
		// every other widget.
		int i = drawables.size()-1;
		for (;i >= 0;i--) {
			Widget widget = (Widget)drawables.get(i);
			removeDrawable(widget);
		}
	}
	
	/**
	* 関連する描画オブジェクトを取り除く。
	* @param widget 描画オブジェクト
	*/
	public void removeDrawable(Widget widget) {
		game.removeWidget(widget);
		drawables.remove(widget);
	}
	
	/**
	* 画面サイズを取得し直し、子シーンにも伝えてからレイアウトし直す。
	* @param width 幅
	* @param height 高さ
	*/
	public void resize(int width, int height) {
		// The width and height arguments are not used for the size; they are only handed to
		// children and onResize. Children are resized before this scene's own hook and layout run.
		if (useBaseSize) {
			drawWidth = game.getBaseDrawWidth();
			drawHeight = game.getBaseDrawHeight();
		} else {
			drawWidth = game.getDrawWidth();
			drawHeight = game.getDrawHeight();
		}
		Object[] keys = children.keys();
		for (int i = keys.length - 1;i >= 0;i--) {
			BaseScene child = (BaseScene)children.get((Integer)keys[i]);
			child.resize(width, height);
		}
		onResize(width, height);
		layout();
	}

	/**
	 * Called by resize() with the new view size, after drawWidth/drawHeight and the children are
	 * updated and before layout().
	 */
	public void onResize(int width, int height) {
	}
	
	public void update(){
		// A close request wins over everything else: onUpdate is skipped and frameCount stays as
		// it is for that frame.
		if (closeRequested) { // closeが呼ばれていた場合
			closeRequested = false;
			close();
			// updateを呼ばせない
		} else {
			// The start id is applied before the child id; since switchTo resets pendingChildId to
			// -1, a child id queued in the same frame as a start id is dropped.
			if (pendingStartId != -1) { // pendingStartIdが設定されていたら、そのSceneIDで開始する。
				switchTo(pendingStartId);
				pendingStartId = -1;
			}
			if (pendingChildId != -1) { // pendingChildIdが設定されていたら、その子ChildIDで開始する。
				switchChild(pendingChildId);
				pendingChildId = -1;
			}
			// onUpdate runs before the increment, so after a switch the first onUpdate sees
			// frameCount 0 and the next sees 1.
			onUpdate();
			frameCount++;
		}
	}
	
	/**
	* 指定した子シーンのupdateを呼ぶ
	* @param id 子シーンのID
	*/
	protected void updateChild(int id) {
		if (children.containsKey(id)) {
			BaseScene child = (BaseScene)children.get(id);
			child.update();
		}
	}
	
	public void setActive(boolean pActive){
		// Repeated calls with the same value do nothing, so deactivating twice cannot overwrite
		// the saved visibility list with an empty one.
		if (active != pActive) {
			if (pActive) {
				// Restores only the widgets that were visible at deactivation; widgets hidden then
				// stay hidden.
				int i = drawables.size()-1;
				for (;i >= 0;i--){
					Widget widget = (Widget)drawables.get(i);
					if (clickables.contains(widget)) widget.setVisible(true);
				}
				clickables.clear();
				// Reactivation restarts the frame counter, which subclasses such as SettingsScene
				// use to act on a given frame after being shown.
				frameCount = 0;

			} else {
				// Records which widgets are visible and hides all of them; the list is read back
				// on reactivation.
				clickables.clear();
				int i = drawables.size()-1;
				for (;i >= 0;i--){
					Widget widget = (Widget)drawables.get(i);
					if (widget.isVisible()) clickables.add(widget);
					widget.setVisible(false);
				}
			}
			active = pActive;
		}
	}
	
	/**
	* 次回開始するシーンのIDを予約する
	* @param pStartId シーンのID
	*/
	protected void setPendingStartId(int pStartId) {
		pendingStartId = pStartId;
	}
	
	/**
	* 指定したIDのシーンに切り替える
	* @param pStartId シーンのID
	*/
	public void switchTo(int pStartId) {
		// onEnter runs while sceneId still holds the old value, so the hook can compare the old
		// and new ids.
		onEnter(pStartId);
		frameCount = 0;
		childId = 0;
		pendingStartId = -1;
		pendingChildId = -1;
		sceneId = pStartId;
		if (relayoutOnSwitch) layout();
	}
	
	/**
	* 指定したChildIDでシーンを始める
	* @param pLaunchId ChildID
	*/
	public void switchChild(int pLaunchId) {
		// onEnterChild sees the previous childId, as with onEnter.
		onEnterChild(pLaunchId);
		frameCount = 0;
		childId = pLaunchId;
		pendingChildId = -1;
		layout();
	}
	
	/**
	* 指定したIDの子シーンを始める
	* @param id 子シーンID
	*/
	public void switchToChild(int id) {
		// Only the first active child found is deactivated; if the id is unknown, no child is left
		// active.
		BaseScene current = getActiveChild();
		if (current != null) current.setActive(false);
		if (children.containsKey(id)) {
			BaseScene next = (BaseScene)children.get(id);
			next.setActive(true);
		}
	}
	
	/**
	* 子シーンをレイアウトする
	*/
	public void layoutChildren() {
		Object[] keys = children.keys();
		for (int i = keys.length - 1;i >= 0;i--){
			Integer id = (Integer)keys[i];
			BaseScene child = (BaseScene)children.get(id);
			child.layout();
		}
	}
	
	/**
	* レイアウトする
	*/
	public void layout() {
		// The scene's own layout runs before its children's.
		onLayout();
		Object[] keys = children.keys();
		for (int i = keys.length - 1;i >= 0;i--){
			Integer id = (Integer)keys[i];
			BaseScene child = (BaseScene)children.get(id);
			child.layout();
		}
	}
	
	@Override
	public void finalize(){
		
	}
	
	/**
	* 子シーンを格納する
	* @param id 子シーンID
	* @param child 子シーンオブジェクト
	*/
	public void addChild(int id, BaseScene child) {
		// The child starts inactive, which hides any widgets it has already added.
		child.setActive(false);
		children.put(id, child);
	}
	
	public void addDrawable(Widget pWidget){
		game.addWidget(pWidget);
		drawables.add(pWidget);
	}
	
	/**
	* 子シーンをすべてsetActive(false)する。
	*/
	public void deactivateChildren() {
		Object[] keys = children.keys();
		for (int i = keys.length - 1;i >= 0;i--){
			Integer id = (Integer)keys[i];
			BaseScene child = (BaseScene)children.get(id);
			if (child.isActive()) child.setActive(false);
		}
	}
	
	/**
	* シーンを閉じる。
	*/
	public void close() {
		removeAllDrawables();
		removeAllChildren();
		finished = true;
		// finished is set before finalize; SceneStack.removeFinished drops scenes once this flag
		// is true.
		finalize();
	}
	
	/**
	* 現在アクティブな子シーンを取得する
	* @return 子シーンオブジェクト
	*         アクティブな子シーンが無い場合はnull
	*/
	public BaseScene getActiveChild() {
		Object[] keys = children.keys();
		// Scans keys from last to first and returns the first active child, so with several active
		// children the result depends on the map's key order.
		for (int i = keys.length - 1;i >= 0;i--) {
			Integer id = (Integer)keys[i];
			BaseScene child = (BaseScene)children.get(id);
			if (child.isActive()) return child;
		}
		return null;
	}
	
	/**
	 * Must run before the first update: without it both pending ids stay 0, and update would call
	 * switchTo(0) and switchChild(0).
	 */
	public void init(){
		pendingStartId = -1;
		pendingChildId = -1;
		onCreate();
	}

	/**
	* 入力フラグとpendingSignalを処理する
	*/
	protected void processPending() {
		// Handles at most one flag per call, in the order drag end, press, release, signal. For
		// example, with both pressed and released set, one call fires onPressed and the next fires
		// onReleased.
		if (dragging) { // ドラッグ中
			dragging = false;
			onDragEnd();
		} else if (pressed) {
			pressed = false;
			onPressed();
		} else if (released) {
			released = false;
			onReleased();
		} else if (pendingSignal != 0) {
			// The signal is cleared only after the hook, so onPendingSignal can still read its
			// value.
			onPendingSignal();
			pendingSignal = 0;
		}
	}
	
	/**
	* ドラッグ入力があったときに呼ばれる
	*/
	protected void onDragEnd() {
	}
	
	/**
	* 入力を押した瞬間に呼ばれる
	*/
	protected void onPressed() {
	}
	
	/**
	* 入力を離した瞬間に呼ばれる
	*/
	protected void onReleased() {
	}

	/**
	* pendingSignalが0でないときに呼ばれる
	*/
	protected void onPendingSignal() {
	}

	public boolean isActive(){
		return active;
	}
	
	public boolean isFinished(){
		return finished;
	}
	
	/**
	 * SelectableWidgetに当たったかを調べる
	 */
	protected boolean hitTestSelectable(double pX, double pY) {
		int size = drawables.size();
		// Scans from the last added widget; any Control containing the point counts as a hit.
		for (int i = size - 1; i >= 0; i--) {
			Widget widget = (Widget)drawables.get(i);
			if (widget instanceof Control) {
				Control sWidget = (Control)widget;
				if (sWidget.hitTest(pX, pY)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * PressableWidgetに当たったかを調べる
	 */
	protected boolean hitTestPressable(double pX, double pY) {
		int size = drawables.size();
		for (int i = size - 1; i >= 0; i--) {
			Widget widget = (Widget)drawables.get(i);
			if (widget instanceof Control) {
				Control pWidget = (Control)widget;
				if (pWidget.hitTest(pX, pY)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Sliderに当たったかを調べる
	 */
	protected boolean hitTestSlider(double pX, double pY) {
		int size = drawables.size();
		for (int i = size - 1; i >= 0; i--) {
			Widget widget = (Widget)drawables.get(i);
			if (widget instanceof Slider) {
				Slider slider = (Slider)widget;
				if (slider.hitTest(pX, pY)) return true;
			}
		}
		return false;
	}

	/**
	 * Sliderを動かす
	 */
	protected boolean handleDrag(double pX, double pY) {
		int size = drawables.size();
		for (int i = size - 1; i >= 0; i--) {
			Widget widget = (Widget)drawables.get(i);
			if (widget instanceof Slider) {
				Slider slider = (Slider)widget;
				// Only the last-added slider that is currently pressed follows the drag.
				if (slider.isPressed()) {
					slider.setValueAt(pX, pY);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 押されているSliderを離す。押されていなければ、当たったSliderを動かす
	 */
	protected boolean handleRelease(double pX, double pY) {
		int size = drawables.size();
		for (int i = size - 1; i >= 0; i--) {
			Widget widget = (Widget)drawables.get(i);
			if (widget instanceof Slider) {
				Slider slider = (Slider)widget;
				// Pressed sliders are released and the scan goes on; the first unpressed slider
				// containing the point takes the value and stops the scan. For example, with
				// slider A pressed and slider B under the point, A is released and B is set.
				if (slider.isPressed()) {
					slider.setPressed(false);
				} else if (slider.containsPoint(pX, pY)) {
					slider.setValueAt(pX, pY);
					return true;
				}
			}
		}
		return false;
	}

	public boolean onDrag(double pX, double pY) {
		dragging = true;
		// The previous touch position becomes prev before the new one is stored, which gives the
		// movement since the last event.
		prevX = touchX;
		prevY = touchY;
		touchX = pX;
		touchY = pY;
		return (touchEnabled && handleDrag(pX, pY));
	}
	
	public boolean onDragWithButton(double pX, double pY, int pButton) {
		dragging = true;
		prevX = touchX;
		prevY = touchY;
		touchX = pX;
		touchY = pY;
		// The button number is stored in pointerId, the same field that holds pointer ids on
		// touch.
		pointerId = pButton;
		return (touchEnabled && handleDrag(pX, pY));
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// 静的メソッド
	//
	
	public static void setUseBaseSize(boolean pFlag) {
		useBaseSize = pFlag;
	}
	
	public static void setRelayoutOnSwitch(boolean pFlag) {
		relayoutOnSwitch  = pFlag;
	}
	
}
