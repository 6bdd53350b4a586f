/*
 * Holds one owned item with a charge count that depends on its type and is spent all-or-nothing
 * through consume().
 */
package app.game.ui;

/**
 * アイテムカード（プレイヤーの所持アイテム）。
 * <p>
 * アイテムタイプに応じた充填数を持ち、consume() で消費されます。
 */
public class ItemCard implements ValueSource {
	
	private boolean active;
	private int charge;
	private int type;

	public ItemCard(int type) {
		this.type = type;
		// タイプごとの初期充填数
		if (type == 200) {
			charge = 1;
		} else if (type == 201) {
			charge = 3;
		} else if (type == 202) {
			charge = 5;
		} else if (type == 203) {
			charge = 20;
		}
	}

	@Override
	public int getValue() {
		return charge;
	}
	
	public int getType() {
		return type;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	
	/**
	 * Returns false and leaves the charge unchanged when too few remain; for example, a charge of
	 * 3 and consume(5) fails.
	 */
	public boolean consume(int count) {
		if (charge < count) {
			return false;	
		}
		charge = charge - count;
		return true;
	}
}
