package app.stage;

import android.content.res.Resources;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

/**
 * Game host for the stage. In loadAssets it builds the stage layer and makes it the current layer.
 * It fills the two StringMap caches, reads the size of one element image, and registers every
 * sound effect and BGM track by name. It then resolves every string resource id once.
 */
public class StageScene extends GameHost implements EventListener {
	/**
	 * Loaded from "ele1.png" in loadAssets. It is null until loadAssets has run.
	 */
	private Bitmap2 elementImage;
	/**
	 * Pixel width of elementImage, read in loadAssets.
	 */
	private int imageWidth;
	/**
	 * Pixel height of elementImage, read in loadAssets. The name does not match the value it
	 * holds.
	 */
	private int hitCount;
	private int counter;
	/**
	 * Created just before the loadBurstFrames calls in loadAssets. It is null until then.
	 */
	private StringMap burstCache;
	/**
	 * Created after the loadBurstFrames calls in loadAssets, so it is still null while those calls
	 * run on the first load.
	 */
	private StringMap frameCache;
	/**
	 * Same object as currentLayer once loadAssets has run. It is replaced with a new StageLayer on
	 * every call to loadAssets.
	 */
	private StageLayer stage;

	/**
	 * Loads everything the scene needs, in this order. First the base class, then the Bitmap2 base
	 * path, then the stage layer and its reset. Next come the burst frames, the element image and
	 * its size, then 102 sound effects and 31 BGM tracks. Last, all 3600 string ids are checked. A
	 * failure in any step, such as a length mismatch between paired arrays or a missing string id,
	 * throws and skips every later step.
	 */
	@Override
	protected void loadAssets() {
		// Runs the GameHost loading before anything this override adds. The rest of the method
		// uses getSoundPlayer(), getBgmPlayer(), currentLayer and activity from that class.
		// Keeping this call first keeps the base class's own loading ahead of those uses.
		super.loadAssets();
		// setBasePath is called on the Bitmap2 class, not on an instance, so the path applies
		// beyond this scene. It is set before StageLayer is created, before loadBurstFrames runs
		// and before the Bitmap2 for "ele1.png" is built. Any of them that creates a Bitmap2
		// during this method therefore sees this path, not whatever path was set earlier. Moving
		// this line below any of those steps changes the path they run under.
		Bitmap2.setBasePath("com/example/devsite.android.game/chronos_gem_stories/resource/image/");
		// A new StageLayer is built on every call to loadAssets. If the method runs again, stage
		// and currentLayer are replaced rather than reused.
		StageLayer stageLayer = new StageLayer();
		// Kept in a field typed as StageLayer so this class can reach that object by its own type.
		// currentLayer holds the same instance.
		stage = stageLayer;
		// currentLayer is inherited from GameHost and set to the same object as stage. After this
		// line the two fields refer to one instance, so state changed through one is seen through
		// the other.
		currentLayer = stageLayer;
		// onReset runs after both stage and currentLayer point at the new layer. Within this
		// method it also runs before burstCache, frameCache and elementImage are assigned. On the
		// first load those fields are still null during onReset, so it must not depend on them
		// being set by this call.
		stageLayer.onReset();

		// Created before the three loadBurstFrames calls, so burstCache is non-null while they
		// run. Each call to loadAssets replaces the map with an empty one before those calls.
		burstCache = new StringMap();
		// Three calls, with 1.0, 4.0 and 8.0, each value used once. The (double) casts change
		// nothing, because these are already double literals.
		loadBurstFrames((double) 1.0);
		// Second of the three calls. The order of the values is 1.0, then 4.0, then 8.0.
		loadBurstFrames((double) 4.0);
		// Last of the three calls. It completes before frameCache and elementImage are assigned
		// below.
		loadBurstFrames((double) 8.0);
		// Assigned only after the loadBurstFrames calls. On the first load frameCache is still
		// null while those calls run. Each call to loadAssets replaces it with an empty map.
		frameCache = new StringMap();
		// Resolved with the base path set at the top of this method, since setBasePath runs first.
		elementImage = new Bitmap2("ele1.png");
		// Read once from the loaded image. If elementImage is later reassigned, imageWidth keeps
		// the old value unless it is read again.
		imageWidth = elementImage.getWidth();
		// hitCount receives the pixel height of elementImage, not a number of hits. Like
		// imageWidth, it is read once here and is not refreshed by the code in this class.
		hitCount = elementImage.getHeight();

		//効果音読み込み
		String[] sounds1 = { "bash", "bash2", "defeated", "defeated2",
				"hit_block", "hit_block_magic", "hit_block_zabuton",
				"light_shot", "magic_shot", "yooo", "heavy_shot",
				"heavy_shot2", "light_enemy_shot", "light_enemy_magic",
				"light_enemy_fish", "hover", "gun_damage", "magic_damage",
				"heavy_gun_damage", "my_damage", "my_damage2",
				"change_weapon", "bullet_empty", "set_clock","burst",
				"burst_fish","beep", "story_clock","thunder","rumbling",
				"rain","event_wind","step","energy","set",
				"charge", "fire", "long_fire", "barrier","buy", "sell",
				"get_item", "snake", "emergency", "kagerou", "slow","mahi",
				"big_bash","dosa","handcuffs","protector", "knife_swing",
				"thorn_shot", "heavy_swing", "ultrasonic", "boulder",
				"rocket", "barrier_break", "net", "poison", "door", "pikin",
				"laser", "binta", "biribiri", "bubble", "wind", "rifle",
				"door_slam", "glass_crash", "clock_bell", "money", "coin",
				"shining", "darkness", "bazooka", "roar","gaan",
				"charged_laser","spit_out", "undo_vomit", "tv_bleep",
				"talk","sakebi", "ufo","bowling_don", "yay", "stretch",
				"punch","phone_call", "star", "enmaku", "sneeze", "whip",
				"bomb", "drink", "kuchibue", "needle", "demon_laugh", "doon",
				"ebi", "dankon"};

		// Parallel to sounds1: entry i is the raw id loaded under the name sounds1[i]. Both arrays
		// hold 102 entries, in the same order. Index 0 pairs "bash" with RawIds.bash, index 24
		// pairs "burst" with RawIds.burst, and index 101 pairs "dankon" with RawIds.dankon.
		// Inserting a name in one array without the matching id at the same position shifts every
		// later pair, so each later name plays the next entry's sound. This stays silent as long
		// as the lengths still match.
		int[] sounds2 = { RawIds.bash, RawIds.bash2, RawIds.defeated,
				RawIds.defeated2, RawIds.hit_block, RawIds.hit_block_magic, RawIds.hit_block_zabuton,
				RawIds.light_shot, RawIds.magic_shot, RawIds.yooo,
				RawIds.heavy_shot, RawIds.heavy_shot2, RawIds.light_enemy_shot, RawIds.light_enemy_magic,
				RawIds.light_enemy_fish, RawIds.hover, RawIds.gun_damage, RawIds.magic_damage,
				RawIds.heavy_gun_damage, RawIds.my_damage, RawIds.my_damage2, RawIds.change_weapon,
				RawIds.bullet_empty, RawIds.set_clock, RawIds.burst, RawIds.burst_fish,
				RawIds.beep, RawIds.story_clock, RawIds.thunder, RawIds.rumbling,
				RawIds.rain, RawIds.event_wind, RawIds.step, RawIds.energy,
				RawIds.set, RawIds.charge, RawIds.fire, RawIds.long_fire,
				RawIds.barrier, RawIds.buy, RawIds.sell, RawIds.get_item,
				RawIds.snake, RawIds.emergency, RawIds.kagerou, RawIds.slow, RawIds.mahi,
				RawIds.big_bash, RawIds.dosa, RawIds.handcuffs, RawIds.protector,
				RawIds.knife_swing, RawIds.thorn_shot, RawIds.heavy_swing, RawIds.ultrasonic,
				RawIds.boulder, RawIds.rocket, RawIds.barrier_break, RawIds.net, RawIds.poison,
				RawIds.door, RawIds.pikin, RawIds.laser, RawIds.binta,
				RawIds.biribiri, RawIds.bubble, RawIds.wind, RawIds.rifle,
				RawIds.door_slam, RawIds.glass_crash, RawIds.clock_bell, RawIds.money,
				RawIds.coin, RawIds.shining, RawIds.darkness, RawIds.bazooka,
				RawIds.roar, RawIds.gaan, RawIds.charged_laser, RawIds.spit_out, RawIds.undo_vomit,
				RawIds.tv_bleep, RawIds.talk, RawIds.sakebi, RawIds.ufo, RawIds.bowling_don,
				RawIds.yay, RawIds.stretch, RawIds.punch, RawIds.phone_call, RawIds.star,
				RawIds.enmaku, RawIds.sneeze, RawIds.whip, RawIds.bomb, RawIds.drink,
				RawIds.kuchibue, RawIds.needle, RawIds.demon_laugh, RawIds.doon, RawIds.ebi,
				RawIds.dankon};

		// The bound comes from sounds1 alone, so sounds1 and sounds2 must stay the same length. If
		// sounds2 is shorter, the loop throws ArrayIndexOutOfBoundsException partway through. The
		// sounds before that index are already loaded by then, and the rest of loadAssets,
		// including BGM and string loading, does not run. If sounds2 is longer, its extra ids are
		// never loaded and no error is raised.
		for (int i = 0; i < sounds1.length; i++) {
			// Registers sounds1[i] with sounds2[i]. The player is fetched again on each pass, so
			// all 102 pairs go to whatever getSoundPlayer() returns at that moment.
			getSoundPlayer().load(sounds1[i], sounds2[i]);
		}

		//音楽読み込み
		String[] bgms1 = { "opening", "stage_select0","stage_select1",
				"stage_select2","stage0", "stage1", "stage2",
				"boss0", "boss0_2", "boss0_last", "boss1","boss1_2",
				"boss1_last", "boss2",
				"boss2_majin", "clear", "clear2", "event_nostalgic0",
				"event_nostalgic1", "event_satsubatsu0","event_dangerous0",
				"event_sad0","event_sad0_2", "event_sad1",
				"event_sad1_2","event_ginen1","event_ginen2",
				"event_humorous2","gameover", "gameover2", "ending0"};

		// Parallel to bgms1, entry by entry, with 31 entries in each array. Index 0 pairs
		// "opening" with RawIds.opening and index 30 pairs "ending0" with RawIds.ending0. Add a
		// new track to both arrays at the same index, or every later name is paired with the wrong
		// id.
		int[] bgms2 = { RawIds.opening, RawIds.stage_select0, RawIds.stage_select1,
				RawIds.stage_select2, RawIds.stage0, RawIds.stage1, RawIds.stage2, RawIds.boss0,
				RawIds.boss0_2, RawIds.boss0_last, RawIds.boss1, RawIds.boss1_2, RawIds.boss1_last,
				RawIds.boss2, RawIds.boss2_majin, RawIds.clear, RawIds.clear2, RawIds.event_nostalgic0, RawIds.event_nostalgic1,
				RawIds.event_satsubatsu0, RawIds.event_dangerous0, RawIds.event_sad0, RawIds.event_sad0_2, RawIds.event_sad1,
				RawIds.event_sad1_2, RawIds.event_ginen1, RawIds.event_ginen2, RawIds.event_humorous2, RawIds.gameover,
				RawIds.gameover2, RawIds.ending0};

		// Same pairing rule as the sound loop. The bound is bgms1.length, so a shorter bgms2
		// throws ArrayIndexOutOfBoundsException after the earlier tracks are loaded, and the
		// string check below is skipped. A longer bgms2 leaves its trailing ids unused without any
		// error.
		for (int i = 0; i < bgms1.length; i++) {
			// Registers bgms1[i] with bgms2[i], one pair per pass, 31 pairs in all.
			getBgmPlayer().load(bgms1[i], bgms2[i]);
		}

		//文字列リソース読み込み
		int[] rIds = {
				ResourceIds2.text0000, ResourceIds2.text0001, ResourceIds2.text0002, ResourceIds2.text0003, ResourceIds2.text0004, ResourceIds2.text0005, ResourceIds2.text0006, ResourceIds2.text0007, ResourceIds2.text0008, ResourceIds2.text0009,
				ResourceIds2.text0010, ResourceIds2.text0011, ResourceIds2.text0012, ResourceIds2.text0013, ResourceIds2.text0014, ResourceIds2.text0015, ResourceIds2.text0016, ResourceIds2.text0017, ResourceIds2.text0018, ResourceIds2.text0019,
				ResourceIds2.text0020, ResourceIds2.text0021, ResourceIds2.text0022, ResourceIds2.text0023, ResourceIds2.text0024, ResourceIds2.text0025, ResourceIds2.text0026, ResourceIds2.text0027, ResourceIds2.text0028, ResourceIds2.text0029,
				ResourceIds2.text0030, ResourceIds2.text0031, ResourceIds2.text0032, ResourceIds2.text0033, ResourceIds2.text0034, ResourceIds2.text0035, ResourceIds2.text0036, ResourceIds2.text0037, ResourceIds2.text0038, ResourceIds2.text0039,
				ResourceIds2.text0040, ResourceIds2.text0041, ResourceIds2.text0042, ResourceIds2.text0043, ResourceIds2.text0044, ResourceIds2.text0045, ResourceIds2.text0046, ResourceIds2.text0047, ResourceIds2.text0048, ResourceIds2.text0049,
				ResourceIds2.text0050, ResourceIds2.text0051, ResourceIds2.text0052, ResourceIds2.text0053, ResourceIds2.text0054, ResourceIds2.text0055, ResourceIds2.text0056, ResourceIds2.text0057, ResourceIds2.text0058, ResourceIds2.text0059,
				ResourceIds2.text0060, ResourceIds2.text0061, ResourceIds2.text0062, ResourceIds2.text0063, ResourceIds2.text0064, ResourceIds2.text0065, ResourceIds2.text0066, ResourceIds2.text0067, ResourceIds2.text0068, ResourceIds2.text0069,
				ResourceIds2.text0070, ResourceIds2.text0071, ResourceIds2.text0072, ResourceIds2.text0073, ResourceIds2.text0074, ResourceIds2.text0075, ResourceIds2.text0076, ResourceIds2.text0077, ResourceIds2.text0078, ResourceIds2.text0079,
				ResourceIds2.text0080, ResourceIds2.text0081, ResourceIds2.text0082, ResourceIds2.text0083, ResourceIds2.text0084, ResourceIds2.text0085, ResourceIds2.text0086, ResourceIds2.text0087, ResourceIds2.text0088, ResourceIds2.text0089,
				ResourceIds2.text0090, ResourceIds2.text0091, ResourceIds2.text0092, ResourceIds2.text0093, ResourceIds2.text0094, ResourceIds2.text0095, ResourceIds2.text0096, ResourceIds2.text0097, ResourceIds2.text0098, ResourceIds2.text0099,
				ResourceIds2.text0100, ResourceIds2.text0101, ResourceIds2.text0102, ResourceIds2.text0103, ResourceIds2.text0104, ResourceIds2.text0105, ResourceIds2.text0106, ResourceIds2.text0107, ResourceIds2.text0108, ResourceIds2.text0109,
				ResourceIds2.text0110, ResourceIds2.text0111, ResourceIds2.text0112, ResourceIds2.text0113, ResourceIds2.text0114, ResourceIds2.text0115, ResourceIds2.text0116, ResourceIds2.text0117, ResourceIds2.text0118, ResourceIds2.text0119,
				ResourceIds2.text0120, ResourceIds2.text0121, ResourceIds2.text0122, ResourceIds2.text0123, ResourceIds2.text0124, ResourceIds2.text0125, ResourceIds2.text0126, ResourceIds2.text0127, ResourceIds2.text0128, ResourceIds2.text0129,
				ResourceIds2.text0130, ResourceIds2.text0131, ResourceIds2.text0132, ResourceIds2.text0133, ResourceIds2.text0134, ResourceIds2.text0135, ResourceIds2.text0136, ResourceIds2.text0137, ResourceIds2.text0138, ResourceIds2.text0139,
				ResourceIds2.text0140, ResourceIds2.text0141, ResourceIds2.text0142, ResourceIds2.text0143, ResourceIds2.text0144, ResourceIds2.text0145, ResourceIds2.text0146, ResourceIds2.text0147, ResourceIds2.text0148, ResourceIds2.text0149,
				ResourceIds2.text0150, ResourceIds2.text0151, ResourceIds2.text0152, ResourceIds2.text0153, ResourceIds2.text0154, ResourceIds2.text0155, ResourceIds2.text0156, ResourceIds2.text0157, ResourceIds2.text0158, ResourceIds2.text0159,
				ResourceIds2.text0160, ResourceIds2.text0161, ResourceIds2.text0162, ResourceIds2.text0163, ResourceIds2.text0164, ResourceIds2.text0165, ResourceIds2.text0166, ResourceIds2.text0167, ResourceIds2.text0168, ResourceIds2.text0169,
				ResourceIds2.text0170, ResourceIds2.text0171, ResourceIds2.text0172, ResourceIds2.text0173, ResourceIds2.text0174, ResourceIds2.text0175, ResourceIds2.text0176, ResourceIds2.text0177, ResourceIds2.text0178, ResourceIds2.text0179,
				ResourceIds2.text0180, ResourceIds2.text0181, ResourceIds2.text0182, ResourceIds2.text0183, ResourceIds2.text0184, ResourceIds2.text0185, ResourceIds2.text0186, ResourceIds2.text0187, ResourceIds2.text0188, ResourceIds2.text0189,
				ResourceIds2.text0190, ResourceIds2.text0191, ResourceIds2.text0192, ResourceIds2.text0193, ResourceIds2.text0194, ResourceIds2.text0195, ResourceIds2.text0196, ResourceIds2.text0197, ResourceIds2.text0198, ResourceIds2.text0199,
				ResourceIds2.text0200, ResourceIds2.text0201, ResourceIds2.text0202, ResourceIds2.text0203, ResourceIds2.text0204, ResourceIds2.text0205, ResourceIds2.text0206, ResourceIds2.text0207, ResourceIds2.text0208, ResourceIds2.text0209,
				ResourceIds2.text0210, ResourceIds2.text0211, ResourceIds2.text0212, ResourceIds2.text0213, ResourceIds2.text0214, ResourceIds2.text0215, ResourceIds2.text0216, ResourceIds2.text0217, ResourceIds2.text0218, ResourceIds2.text0219,
				ResourceIds2.text0220, ResourceIds2.text0221, ResourceIds2.text0222, ResourceIds2.text0223, ResourceIds2.text0224, ResourceIds2.text0225, ResourceIds2.text0226, ResourceIds2.text0227, ResourceIds2.text0228, ResourceIds2.text0229,
				ResourceIds2.text0230, ResourceIds2.text0231, ResourceIds2.text0232, ResourceIds2.text0233, ResourceIds2.text0234, ResourceIds2.text0235, ResourceIds2.text0236, ResourceIds2.text0237, ResourceIds2.text0238, ResourceIds2.text0239,
				ResourceIds2.text0240, ResourceIds2.text0241, ResourceIds2.text0242, ResourceIds2.text0243, ResourceIds2.text0244, ResourceIds2.text0245, ResourceIds2.text0246, ResourceIds2.text0247, ResourceIds2.text0248, ResourceIds2.text0249,
				ResourceIds2.text0250, ResourceIds2.text0251, ResourceIds2.text0252, ResourceIds2.text0253, ResourceIds2.text0254, ResourceIds2.text0255, ResourceIds2.text0256, ResourceIds2.text0257, ResourceIds2.text0258, ResourceIds2.text0259,
				ResourceIds2.text0260, ResourceIds2.text0261, ResourceIds2.text0262, ResourceIds2.text0263, ResourceIds2.text0264, ResourceIds2.text0265, ResourceIds2.text0266, ResourceIds2.text0267, ResourceIds2.text0268, ResourceIds2.text0269,
				ResourceIds2.text0270, ResourceIds2.text0271, ResourceIds2.text0272, ResourceIds2.text0273, ResourceIds2.text0274, ResourceIds2.text0275, ResourceIds2.text0276, ResourceIds2.text0277, ResourceIds2.text0278, ResourceIds2.text0279,
				ResourceIds2.text0280, ResourceIds2.text0281, ResourceIds2.text0282, ResourceIds2.text0283, ResourceIds2.text0284, ResourceIds2.text0285, ResourceIds2.text0286, ResourceIds2.text0287, ResourceIds2.text0288, ResourceIds2.text0289,
				ResourceIds2.text0290, ResourceIds2.text0291, ResourceIds2.text0292, ResourceIds2.text0293, ResourceIds2.text0294, ResourceIds2.text0295, ResourceIds2.text0296, ResourceIds2.text0297, ResourceIds2.text0298, ResourceIds2.text0299,
				ResourceIds2.text0300, ResourceIds2.text0301, ResourceIds2.text0302, ResourceIds2.text0303, ResourceIds2.text0304, ResourceIds2.text0305, ResourceIds2.text0306, ResourceIds2.text0307, ResourceIds2.text0308, ResourceIds2.text0309,
				ResourceIds2.text0310, ResourceIds2.text0311, ResourceIds2.text0312, ResourceIds2.text0313, ResourceIds2.text0314, ResourceIds2.text0315, ResourceIds2.text0316, ResourceIds2.text0317, ResourceIds2.text0318, ResourceIds2.text0319,
				ResourceIds2.text0320, ResourceIds2.text0321, ResourceIds2.text0322, ResourceIds2.text0323, ResourceIds2.text0324, ResourceIds2.text0325, ResourceIds2.text0326, ResourceIds2.text0327, ResourceIds2.text0328, ResourceIds2.text0329,
				ResourceIds2.text0330, ResourceIds2.text0331, ResourceIds2.text0332, ResourceIds2.text0333, ResourceIds2.text0334, ResourceIds2.text0335, ResourceIds2.text0336, ResourceIds2.text0337, ResourceIds2.text0338, ResourceIds2.text0339,
				ResourceIds2.text0340, ResourceIds2.text0341, ResourceIds2.text0342, ResourceIds2.text0343, ResourceIds2.text0344, ResourceIds2.text0345, ResourceIds2.text0346, ResourceIds2.text0347, ResourceIds2.text0348, ResourceIds2.text0349,
				ResourceIds2.text0350, ResourceIds2.text0351, ResourceIds2.text0352, ResourceIds2.text0353, ResourceIds2.text0354, ResourceIds2.text0355, ResourceIds2.text0356, ResourceIds2.text0357, ResourceIds2.text0358, ResourceIds2.text0359,
				ResourceIds2.text0360, ResourceIds2.text0361, ResourceIds2.text0362, ResourceIds2.text0363, ResourceIds2.text0364, ResourceIds2.text0365, ResourceIds2.text0366, ResourceIds2.text0367, ResourceIds2.text0368, ResourceIds2.text0369,
				ResourceIds2.text0370, ResourceIds2.text0371, ResourceIds2.text0372, ResourceIds2.text0373, ResourceIds2.text0374, ResourceIds2.text0375, ResourceIds2.text0376, ResourceIds2.text0377, ResourceIds2.text0378, ResourceIds2.text0379,
				ResourceIds2.text0380, ResourceIds2.text0381, ResourceIds2.text0382, ResourceIds2.text0383, ResourceIds2.text0384, ResourceIds2.text0385, ResourceIds2.text0386, ResourceIds2.text0387, ResourceIds2.text0388, ResourceIds2.text0389,
				ResourceIds2.text0390, ResourceIds2.text0391, ResourceIds2.text0392, ResourceIds2.text0393, ResourceIds2.text0394, ResourceIds2.text0395, ResourceIds2.text0396, ResourceIds2.text0397, ResourceIds2.text0398, ResourceIds2.text0399,
				ResourceIds2.text0400, ResourceIds2.text0401, ResourceIds2.text0402, ResourceIds2.text0403, ResourceIds2.text0404, ResourceIds2.text0405, ResourceIds2.text0406, ResourceIds2.text0407, ResourceIds2.text0408, ResourceIds2.text0409,
				ResourceIds2.text0410, ResourceIds2.text0411, ResourceIds2.text0412, ResourceIds2.text0413, ResourceIds2.text0414, ResourceIds2.text0415, ResourceIds2.text0416, ResourceIds2.text0417, ResourceIds2.text0418, ResourceIds2.text0419,
				ResourceIds2.text0420, ResourceIds2.text0421, ResourceIds2.text0422, ResourceIds2.text0423, ResourceIds2.text0424, ResourceIds2.text0425, ResourceIds2.text0426, ResourceIds2.text0427, ResourceIds2.text0428, ResourceIds2.text0429,
				ResourceIds2.text0430, ResourceIds2.text0431, ResourceIds2.text0432, ResourceIds2.text0433, ResourceIds2.text0434, ResourceIds2.text0435, ResourceIds2.text0436, ResourceIds2.text0437, ResourceIds2.text0438, ResourceIds2.text0439,
				ResourceIds2.text0440, ResourceIds2.text0441, ResourceIds2.text0442, ResourceIds2.text0443, ResourceIds2.text0444, ResourceIds2.text0445, ResourceIds2.text0446, ResourceIds2.text0447, ResourceIds2.text0448, ResourceIds2.text0449,
				ResourceIds2.text0450, ResourceIds2.text0451, ResourceIds2.text0452, ResourceIds2.text0453, ResourceIds2.text0454, ResourceIds2.text0455, ResourceIds2.text0456, ResourceIds2.text0457, ResourceIds2.text0458, ResourceIds2.text0459,
				ResourceIds2.text0460, ResourceIds2.text0461, ResourceIds2.text0462, ResourceIds2.text0463, ResourceIds2.text0464, ResourceIds2.text0465, ResourceIds2.text0466, ResourceIds2.text0467, ResourceIds2.text0468, ResourceIds2.text0469,
				ResourceIds2.text0470, ResourceIds2.text0471, ResourceIds2.text0472, ResourceIds2.text0473, ResourceIds2.text0474, ResourceIds2.text0475, ResourceIds2.text0476, ResourceIds2.text0477, ResourceIds2.text0478, ResourceIds2.text0479,
				ResourceIds2.text0480, ResourceIds2.text0481, ResourceIds2.text0482, ResourceIds2.text0483, ResourceIds2.text0484, ResourceIds2.text0485, ResourceIds2.text0486, ResourceIds2.text0487, ResourceIds2.text0488, ResourceIds2.text0489,
				ResourceIds2.text0490, ResourceIds2.text0491, ResourceIds2.text0492, ResourceIds2.text0493, ResourceIds2.text0494, ResourceIds2.text0495, ResourceIds2.text0496, ResourceIds2.text0497, ResourceIds2.text0498, ResourceIds2.text0499,
				ResourceIds2.text0500, ResourceIds2.text0501, ResourceIds2.text0502, ResourceIds2.text0503, ResourceIds2.text0504, ResourceIds2.text0505, ResourceIds2.text0506, ResourceIds2.text0507, ResourceIds2.text0508, ResourceIds2.text0509,
				ResourceIds2.text0510, ResourceIds2.text0511, ResourceIds2.text0512, ResourceIds2.text0513, ResourceIds2.text0514, ResourceIds2.text0515, ResourceIds2.text0516, ResourceIds2.text0517, ResourceIds2.text0518, ResourceIds2.text0519,
				ResourceIds2.text0520, ResourceIds2.text0521, ResourceIds2.text0522, ResourceIds2.text0523, ResourceIds2.text0524, ResourceIds2.text0525, ResourceIds2.text0526, ResourceIds2.text0527, ResourceIds2.text0528, ResourceIds2.text0529,
				ResourceIds2.text0530, ResourceIds2.text0531, ResourceIds2.text0532, ResourceIds2.text0533, ResourceIds2.text0534, ResourceIds2.text0535, ResourceIds2.text0536, ResourceIds2.text0537, ResourceIds2.text0538, ResourceIds2.text0539,
				ResourceIds2.text0540, ResourceIds2.text0541, ResourceIds2.text0542, ResourceIds2.text0543, ResourceIds2.text0544, ResourceIds2.text0545, ResourceIds2.text0546, ResourceIds2.text0547, ResourceIds2.text0548, ResourceIds2.text0549,
				ResourceIds2.text0550, ResourceIds2.text0551, ResourceIds2.text0552, ResourceIds2.text0553, ResourceIds2.text0554, ResourceIds2.text0555, ResourceIds2.text0556, ResourceIds2.text0557, ResourceIds2.text0558, ResourceIds2.text0559,
				ResourceIds2.text0560, ResourceIds2.text0561, ResourceIds2.text0562, ResourceIds2.text0563, ResourceIds2.text0564, ResourceIds2.text0565, ResourceIds2.text0566, ResourceIds2.text0567, ResourceIds2.text0568, ResourceIds2.text0569,
				ResourceIds2.text0570, ResourceIds2.text0571, ResourceIds2.text0572, ResourceIds2.text0573, ResourceIds2.text0574, ResourceIds2.text0575, ResourceIds2.text0576, ResourceIds2.text0577, ResourceIds2.text0578, ResourceIds2.text0579,
				ResourceIds2.text0580, ResourceIds2.text0581, ResourceIds2.text0582, ResourceIds2.text0583, ResourceIds2.text0584, ResourceIds2.text0585, ResourceIds2.text0586, ResourceIds2.text0587, ResourceIds2.text0588, ResourceIds2.text0589,
				ResourceIds2.text0590, ResourceIds2.text0591, ResourceIds2.text0592, ResourceIds2.text0593, ResourceIds2.text0594, ResourceIds2.text0595, ResourceIds2.text0596, ResourceIds2.text0597, ResourceIds2.text0598, ResourceIds2.text0599,
				ResourceIds2.text0600, ResourceIds2.text0601, ResourceIds2.text0602, ResourceIds2.text0603, ResourceIds2.text0604, ResourceIds2.text0605, ResourceIds2.text0606, ResourceIds2.text0607, ResourceIds2.text0608, ResourceIds2.text0609,
				ResourceIds2.text0610, ResourceIds2.text0611, ResourceIds2.text0612, ResourceIds2.text0613, ResourceIds2.text0614, ResourceIds2.text0615, ResourceIds2.text0616, ResourceIds2.text0617, ResourceIds2.text0618, ResourceIds2.text0619,
				ResourceIds2.text0620, ResourceIds2.text0621, ResourceIds2.text0622, ResourceIds2.text0623, ResourceIds2.text0624, ResourceIds2.text0625, ResourceIds2.text0626, ResourceIds2.text0627, ResourceIds2.text0628, ResourceIds2.text0629,
				ResourceIds2.text0630, ResourceIds2.text0631, ResourceIds2.text0632, ResourceIds2.text0633, ResourceIds2.text0634, ResourceIds2.text0635, ResourceIds2.text0636, ResourceIds2.text0637, ResourceIds2.text0638, ResourceIds2.text0639,
				ResourceIds2.text0640, ResourceIds2.text0641, ResourceIds2.text0642, ResourceIds2.text0643, ResourceIds2.text0644, ResourceIds2.text0645, ResourceIds2.text0646, ResourceIds2.text0647, ResourceIds2.text0648, ResourceIds2.text0649,
				ResourceIds2.text0650, ResourceIds2.text0651, ResourceIds2.text0652, ResourceIds2.text0653, ResourceIds2.text0654, ResourceIds2.text0655, ResourceIds2.text0656, ResourceIds2.text0657, ResourceIds2.text0658, ResourceIds2.text0659,
				ResourceIds2.text0660, ResourceIds2.text0661, ResourceIds2.text0662, ResourceIds2.text0663, ResourceIds2.text0664, ResourceIds2.text0665, ResourceIds2.text0666, ResourceIds2.text0667, ResourceIds2.text0668, ResourceIds2.text0669,
				ResourceIds2.text0670, ResourceIds2.text0671, ResourceIds2.text0672, ResourceIds2.text0673, ResourceIds2.text0674, ResourceIds2.text0675, ResourceIds2.text0676, ResourceIds2.text0677, ResourceIds2.text0678, ResourceIds2.text0679,
				ResourceIds2.text0680, ResourceIds2.text0681, ResourceIds2.text0682, ResourceIds2.text0683, ResourceIds2.text0684, ResourceIds2.text0685, ResourceIds2.text0686, ResourceIds2.text0687, ResourceIds2.text0688, ResourceIds2.text0689,
				ResourceIds2.text0690, ResourceIds2.text0691, ResourceIds2.text0692, ResourceIds2.text0693, ResourceIds2.text0694, ResourceIds2.text0695, ResourceIds2.text0696, ResourceIds2.text0697, ResourceIds2.text0698, ResourceIds2.text0699,
				ResourceIds2.text0700, ResourceIds2.text0701, ResourceIds2.text0702, ResourceIds2.text0703, ResourceIds2.text0704, ResourceIds2.text0705, ResourceIds2.text0706, ResourceIds2.text0707, ResourceIds2.text0708, ResourceIds2.text0709,
				ResourceIds2.text0710, ResourceIds2.text0711, ResourceIds2.text0712, ResourceIds2.text0713, ResourceIds2.text0714, ResourceIds2.text0715, ResourceIds2.text0716, ResourceIds2.text0717, ResourceIds2.text0718, ResourceIds2.text0719,
				ResourceIds2.text0720, ResourceIds2.text0721, ResourceIds2.text0722, ResourceIds2.text0723, ResourceIds2.text0724, ResourceIds2.text0725, ResourceIds2.text0726, ResourceIds2.text0727, ResourceIds2.text0728, ResourceIds2.text0729,
				ResourceIds2.text0730, ResourceIds2.text0731, ResourceIds2.text0732, ResourceIds2.text0733, ResourceIds2.text0734, ResourceIds2.text0735, ResourceIds2.text0736, ResourceIds2.text0737, ResourceIds2.text0738, ResourceIds2.text0739,
				ResourceIds2.text0740, ResourceIds2.text0741, ResourceIds2.text0742, ResourceIds2.text0743, ResourceIds2.text0744, ResourceIds2.text0745, ResourceIds2.text0746, ResourceIds2.text0747, ResourceIds2.text0748, ResourceIds2.text0749,
				ResourceIds2.text0750, ResourceIds2.text0751, ResourceIds2.text0752, ResourceIds2.text0753, ResourceIds2.text0754, ResourceIds2.text0755, ResourceIds2.text0756, ResourceIds2.text0757, ResourceIds2.text0758, ResourceIds2.text0759,
				ResourceIds2.text0760, ResourceIds2.text0761, ResourceIds2.text0762, ResourceIds2.text0763, ResourceIds2.text0764, ResourceIds2.text0765, ResourceIds2.text0766, ResourceIds2.text0767, ResourceIds2.text0768, ResourceIds2.text0769,
				ResourceIds2.text0770, ResourceIds2.text0771, ResourceIds2.text0772, ResourceIds2.text0773, ResourceIds2.text0774, ResourceIds2.text0775, ResourceIds2.text0776, ResourceIds2.text0777, ResourceIds2.text0778, ResourceIds2.text0779,
				ResourceIds2.text0780, ResourceIds2.text0781, ResourceIds2.text0782, ResourceIds2.text0783, ResourceIds2.text0784, ResourceIds2.text0785, ResourceIds2.text0786, ResourceIds2.text0787, ResourceIds2.text0788, ResourceIds2.text0789,
				ResourceIds2.text0790, ResourceIds2.text0791, ResourceIds2.text0792, ResourceIds2.text0793, ResourceIds2.text0794, ResourceIds2.text0795, ResourceIds2.text0796, ResourceIds2.text0797, ResourceIds2.text0798, ResourceIds2.text0799,
				ResourceIds2.text0800, ResourceIds2.text0801, ResourceIds2.text0802, ResourceIds2.text0803, ResourceIds2.text0804, ResourceIds2.text0805, ResourceIds2.text0806, ResourceIds2.text0807, ResourceIds2.text0808, ResourceIds2.text0809,
				ResourceIds2.text0810, ResourceIds2.text0811, ResourceIds2.text0812, ResourceIds2.text0813, ResourceIds2.text0814, ResourceIds2.text0815, ResourceIds2.text0816, ResourceIds2.text0817, ResourceIds2.text0818, ResourceIds2.text0819,
				ResourceIds2.text0820, ResourceIds2.text0821, ResourceIds2.text0822, ResourceIds2.text0823, ResourceIds2.text0824, ResourceIds2.text0825, ResourceIds2.text0826, ResourceIds2.text0827, ResourceIds2.text0828, ResourceIds2.text0829,
				ResourceIds2.text0830, ResourceIds2.text0831, ResourceIds2.text0832, ResourceIds2.text0833, ResourceIds2.text0834, ResourceIds2.text0835, ResourceIds2.text0836, ResourceIds2.text0837, ResourceIds2.text0838, ResourceIds2.text0839,
				ResourceIds2.text0840, ResourceIds2.text0841, ResourceIds2.text0842, ResourceIds2.text0843, ResourceIds2.text0844, ResourceIds2.text0845, ResourceIds2.text0846, ResourceIds2.text0847, ResourceIds2.text0848, ResourceIds2.text0849,
				ResourceIds2.text0850, ResourceIds2.text0851, ResourceIds2.text0852, ResourceIds2.text0853, ResourceIds2.text0854, ResourceIds2.text0855, ResourceIds2.text0856, ResourceIds2.text0857, ResourceIds2.text0858, ResourceIds2.text0859,
				ResourceIds2.text0860, ResourceIds2.text0861, ResourceIds2.text0862, ResourceIds2.text0863, ResourceIds2.text0864, ResourceIds2.text0865, ResourceIds2.text0866, ResourceIds2.text0867, ResourceIds2.text0868, ResourceIds2.text0869,
				ResourceIds2.text0870, ResourceIds2.text0871, ResourceIds2.text0872, ResourceIds2.text0873, ResourceIds2.text0874, ResourceIds2.text0875, ResourceIds2.text0876, ResourceIds2.text0877, ResourceIds2.text0878, ResourceIds2.text0879,
				ResourceIds2.text0880, ResourceIds2.text0881, ResourceIds2.text0882, ResourceIds2.text0883, ResourceIds2.text0884, ResourceIds2.text0885, ResourceIds2.text0886, ResourceIds2.text0887, ResourceIds2.text0888, ResourceIds2.text0889,
				ResourceIds2.text0890, ResourceIds2.text0891, ResourceIds2.text0892, ResourceIds2.text0893, ResourceIds2.text0894, ResourceIds2.text0895, ResourceIds2.text0896, ResourceIds2.text0897, ResourceIds2.text0898, ResourceIds2.text0899,
				ResourceIds2.text0900, ResourceIds2.text0901, ResourceIds2.text0902, ResourceIds2.text0903, ResourceIds2.text0904, ResourceIds2.text0905, ResourceIds2.text0906, ResourceIds2.text0907, ResourceIds2.text0908, ResourceIds2.text0909,
				ResourceIds2.text0910, ResourceIds2.text0911, ResourceIds2.text0912, ResourceIds2.text0913, ResourceIds2.text0914, ResourceIds2.text0915, ResourceIds2.text0916, ResourceIds2.text0917, ResourceIds2.text0918, ResourceIds2.text0919,
				ResourceIds2.text0920, ResourceIds2.text0921, ResourceIds2.text0922, ResourceIds2.text0923, ResourceIds2.text0924, ResourceIds2.text0925, ResourceIds2.text0926, ResourceIds2.text0927, ResourceIds2.text0928, ResourceIds2.text0929,
				ResourceIds2.text0930, ResourceIds2.text0931, ResourceIds2.text0932, ResourceIds2.text0933, ResourceIds2.text0934, ResourceIds2.text0935, ResourceIds2.text0936, ResourceIds2.text0937, ResourceIds2.text0938, ResourceIds2.text0939,
				ResourceIds2.text0940, ResourceIds2.text0941, ResourceIds2.text0942, ResourceIds2.text0943, ResourceIds2.text0944, ResourceIds2.text0945, ResourceIds2.text0946, ResourceIds2.text0947, ResourceIds2.text0948, ResourceIds2.text0949,
				ResourceIds2.text0950, ResourceIds2.text0951, ResourceIds2.text0952, ResourceIds2.text0953, ResourceIds2.text0954, ResourceIds2.text0955, ResourceIds2.text0956, ResourceIds2.text0957, ResourceIds2.text0958, ResourceIds2.text0959,
				ResourceIds2.text0960, ResourceIds2.text0961, ResourceIds2.text0962, ResourceIds2.text0963, ResourceIds2.text0964, ResourceIds2.text0965, ResourceIds2.text0966, ResourceIds2.text0967, ResourceIds2.text0968, ResourceIds2.text0969,
				ResourceIds2.text0970, ResourceIds2.text0971, ResourceIds2.text0972, ResourceIds2.text0973, ResourceIds2.text0974, ResourceIds2.text0975, ResourceIds2.text0976, ResourceIds2.text0977, ResourceIds2.text0978, ResourceIds2.text0979,
				ResourceIds2.text0980, ResourceIds2.text0981, ResourceIds2.text0982, ResourceIds2.text0983, ResourceIds2.text0984, ResourceIds2.text0985, ResourceIds2.text0986, ResourceIds2.text0987, ResourceIds2.text0988, ResourceIds2.text0989,
				ResourceIds2.text0990, ResourceIds2.text0991, ResourceIds2.text0992, ResourceIds2.text0993, ResourceIds2.text0994, ResourceIds2.text0995, ResourceIds2.text0996, ResourceIds2.text0997, ResourceIds2.text0998, ResourceIds2.text0999,
				ResourceIds2.text1000, ResourceIds2.text1001, ResourceIds2.text1002, ResourceIds2.text1003, ResourceIds2.text1004, ResourceIds2.text1005, ResourceIds2.text1006, ResourceIds2.text1007, ResourceIds2.text1008, ResourceIds2.text1009,
				ResourceIds2.text1010, ResourceIds2.text1011, ResourceIds2.text1012, ResourceIds2.text1013, ResourceIds2.text1014, ResourceIds2.text1015, ResourceIds2.text1016, ResourceIds2.text1017, ResourceIds2.text1018, ResourceIds2.text1019,
				ResourceIds2.text1020, ResourceIds2.text1021, ResourceIds2.text1022, ResourceIds2.text1023, ResourceIds2.text1024, ResourceIds2.text1025, ResourceIds2.text1026, ResourceIds2.text1027, ResourceIds2.text1028, ResourceIds2.text1029,
				ResourceIds2.text1030, ResourceIds2.text1031, ResourceIds2.text1032, ResourceIds2.text1033, ResourceIds2.text1034, ResourceIds2.text1035, ResourceIds2.text1036, ResourceIds2.text1037, ResourceIds2.text1038, ResourceIds2.text1039,
				ResourceIds2.text1040, ResourceIds2.text1041, ResourceIds2.text1042, ResourceIds2.text1043, ResourceIds2.text1044, ResourceIds2.text1045, ResourceIds2.text1046, ResourceIds2.text1047, ResourceIds2.text1048, ResourceIds2.text1049,
				ResourceIds2.text1050, ResourceIds2.text1051, ResourceIds2.text1052, ResourceIds2.text1053, ResourceIds2.text1054, ResourceIds2.text1055, ResourceIds2.text1056, ResourceIds2.text1057, ResourceIds2.text1058, ResourceIds2.text1059,
				ResourceIds2.text1060, ResourceIds2.text1061, ResourceIds2.text1062, ResourceIds2.text1063, ResourceIds2.text1064, ResourceIds2.text1065, ResourceIds2.text1066, ResourceIds2.text1067, ResourceIds2.text1068, ResourceIds2.text1069,
				ResourceIds2.text1070, ResourceIds2.text1071, ResourceIds2.text1072, ResourceIds2.text1073, ResourceIds2.text1074, ResourceIds2.text1075, ResourceIds2.text1076, ResourceIds2.text1077, ResourceIds2.text1078, ResourceIds2.text1079,
				ResourceIds2.text1080, ResourceIds2.text1081, ResourceIds2.text1082, ResourceIds2.text1083, ResourceIds2.text1084, ResourceIds2.text1085, ResourceIds2.text1086, ResourceIds2.text1087, ResourceIds2.text1088, ResourceIds2.text1089,
				ResourceIds2.text1090, ResourceIds2.text1091, ResourceIds2.text1092, ResourceIds2.text1093, ResourceIds2.text1094, ResourceIds2.text1095, ResourceIds2.text1096, ResourceIds2.text1097, ResourceIds2.text1098, ResourceIds2.text1099,
				ResourceIds2.text1100, ResourceIds2.text1101, ResourceIds2.text1102, ResourceIds2.text1103, ResourceIds2.text1104, ResourceIds2.text1105, ResourceIds2.text1106, ResourceIds2.text1107, ResourceIds2.text1108, ResourceIds2.text1109,
				ResourceIds2.text1110, ResourceIds2.text1111, ResourceIds2.text1112, ResourceIds2.text1113, ResourceIds2.text1114, ResourceIds2.text1115, ResourceIds2.text1116, ResourceIds2.text1117, ResourceIds2.text1118, ResourceIds2.text1119,
				ResourceIds2.text1120, ResourceIds2.text1121, ResourceIds2.text1122, ResourceIds2.text1123, ResourceIds2.text1124, ResourceIds2.text1125, ResourceIds2.text1126, ResourceIds2.text1127, ResourceIds2.text1128, ResourceIds2.text1129,
				ResourceIds2.text1130, ResourceIds2.text1131, ResourceIds2.text1132, ResourceIds2.text1133, ResourceIds2.text1134, ResourceIds2.text1135, ResourceIds2.text1136, ResourceIds2.text1137, ResourceIds2.text1138, ResourceIds2.text1139,
				ResourceIds2.text1140, ResourceIds2.text1141, ResourceIds2.text1142, ResourceIds2.text1143, ResourceIds2.text1144, ResourceIds2.text1145, ResourceIds2.text1146, ResourceIds2.text1147, ResourceIds2.text1148, ResourceIds2.text1149,
				ResourceIds2.text1150, ResourceIds2.text1151, ResourceIds2.text1152, ResourceIds2.text1153, ResourceIds2.text1154, ResourceIds2.text1155, ResourceIds2.text1156, ResourceIds2.text1157, ResourceIds2.text1158, ResourceIds2.text1159,
				ResourceIds2.text1160, ResourceIds2.text1161, ResourceIds2.text1162, ResourceIds2.text1163, ResourceIds2.text1164, ResourceIds2.text1165, ResourceIds2.text1166, ResourceIds2.text1167, ResourceIds2.text1168, ResourceIds2.text1169,
				ResourceIds2.text1170, ResourceIds2.text1171, ResourceIds2.text1172, ResourceIds2.text1173, ResourceIds2.text1174, ResourceIds2.text1175, ResourceIds2.text1176, ResourceIds2.text1177, ResourceIds2.text1178, ResourceIds2.text1179,
				ResourceIds2.text1180, ResourceIds2.text1181, ResourceIds2.text1182, ResourceIds2.text1183, ResourceIds2.text1184, ResourceIds2.text1185, ResourceIds2.text1186, ResourceIds2.text1187, ResourceIds2.text1188, ResourceIds2.text1189,
				ResourceIds2.text1190, ResourceIds2.text1191, ResourceIds2.text1192, ResourceIds2.text1193, ResourceIds2.text1194, ResourceIds2.text1195, ResourceIds2.text1196, ResourceIds2.text1197, ResourceIds2.text1198, ResourceIds2.text1199,
				ResourceIds2.text1200, ResourceIds2.text1201, ResourceIds2.text1202, ResourceIds2.text1203, ResourceIds2.text1204, ResourceIds2.text1205, ResourceIds2.text1206, ResourceIds2.text1207, ResourceIds2.text1208, ResourceIds2.text1209,
				ResourceIds2.text1210, ResourceIds2.text1211, ResourceIds2.text1212, ResourceIds2.text1213, ResourceIds2.text1214, ResourceIds2.text1215, ResourceIds2.text1216, ResourceIds2.text1217, ResourceIds2.text1218, ResourceIds2.text1219,
				ResourceIds2.text1220, ResourceIds2.text1221, ResourceIds2.text1222, ResourceIds2.text1223, ResourceIds2.text1224, ResourceIds2.text1225, ResourceIds2.text1226, ResourceIds2.text1227, ResourceIds2.text1228, ResourceIds2.text1229,
				ResourceIds2.text1230, ResourceIds2.text1231, ResourceIds2.text1232, ResourceIds2.text1233, ResourceIds2.text1234, ResourceIds2.text1235, ResourceIds2.text1236, ResourceIds2.text1237, ResourceIds2.text1238, ResourceIds2.text1239,
				ResourceIds2.text1240, ResourceIds2.text1241, ResourceIds2.text1242, ResourceIds2.text1243, ResourceIds2.text1244, ResourceIds2.text1245, ResourceIds2.text1246, ResourceIds2.text1247, ResourceIds2.text1248, ResourceIds2.text1249,
				ResourceIds2.text1250, ResourceIds2.text1251, ResourceIds2.text1252, ResourceIds2.text1253, ResourceIds2.text1254, ResourceIds2.text1255, ResourceIds2.text1256, ResourceIds2.text1257, ResourceIds2.text1258, ResourceIds2.text1259,
				ResourceIds2.text1260, ResourceIds2.text1261, ResourceIds2.text1262, ResourceIds2.text1263, ResourceIds2.text1264, ResourceIds2.text1265, ResourceIds2.text1266, ResourceIds2.text1267, ResourceIds2.text1268, ResourceIds2.text1269,
				ResourceIds2.text1270, ResourceIds2.text1271, ResourceIds2.text1272, ResourceIds2.text1273, ResourceIds2.text1274, ResourceIds2.text1275, ResourceIds2.text1276, ResourceIds2.text1277, ResourceIds2.text1278, ResourceIds2.text1279,
				ResourceIds2.text1280, ResourceIds2.text1281, ResourceIds2.text1282, ResourceIds2.text1283, ResourceIds2.text1284, ResourceIds2.text1285, ResourceIds2.text1286, ResourceIds2.text1287, ResourceIds2.text1288, ResourceIds2.text1289,
				ResourceIds2.text1290, ResourceIds2.text1291, ResourceIds2.text1292, ResourceIds2.text1293, ResourceIds2.text1294, ResourceIds2.text1295, ResourceIds2.text1296, ResourceIds2.text1297, ResourceIds2.text1298, ResourceIds2.text1299,
				ResourceIds2.text1300, ResourceIds2.text1301, ResourceIds2.text1302, ResourceIds2.text1303, ResourceIds2.text1304, ResourceIds2.text1305, ResourceIds2.text1306, ResourceIds2.text1307, ResourceIds2.text1308, ResourceIds2.text1309,
				ResourceIds2.text1310, ResourceIds2.text1311, ResourceIds2.text1312, ResourceIds2.text1313, ResourceIds2.text1314, ResourceIds2.text1315, ResourceIds2.text1316, ResourceIds2.text1317, ResourceIds2.text1318, ResourceIds2.text1319,
				ResourceIds2.text1320, ResourceIds2.text1321, ResourceIds2.text1322, ResourceIds2.text1323, ResourceIds2.text1324, ResourceIds2.text1325, ResourceIds2.text1326, ResourceIds2.text1327, ResourceIds2.text1328, ResourceIds2.text1329,
				ResourceIds2.text1330, ResourceIds2.text1331, ResourceIds2.text1332, ResourceIds2.text1333, ResourceIds2.text1334, ResourceIds2.text1335, ResourceIds2.text1336, ResourceIds2.text1337, ResourceIds2.text1338, ResourceIds2.text1339,
				ResourceIds2.text1340, ResourceIds2.text1341, ResourceIds2.text1342, ResourceIds2.text1343, ResourceIds2.text1344, ResourceIds2.text1345, ResourceIds2.text1346, ResourceIds2.text1347, ResourceIds2.text1348, ResourceIds2.text1349,
				ResourceIds2.text1350, ResourceIds2.text1351, ResourceIds2.text1352, ResourceIds2.text1353, ResourceIds2.text1354, ResourceIds2.text1355, ResourceIds2.text1356, ResourceIds2.text1357, ResourceIds2.text1358, ResourceIds2.text1359,
				ResourceIds2.text1360, ResourceIds2.text1361, ResourceIds2.text1362, ResourceIds2.text1363, ResourceIds2.text1364, ResourceIds2.text1365, ResourceIds2.text1366, ResourceIds2.text1367, ResourceIds2.text1368, ResourceIds2.text1369,
				ResourceIds2.text1370, ResourceIds2.text1371, ResourceIds2.text1372, ResourceIds2.text1373, ResourceIds2.text1374, ResourceIds2.text1375, ResourceIds2.text1376, ResourceIds2.text1377, ResourceIds2.text1378, ResourceIds2.text1379,
				ResourceIds2.text1380, ResourceIds2.text1381, ResourceIds2.text1382, ResourceIds2.text1383, ResourceIds2.text1384, ResourceIds2.text1385, ResourceIds2.text1386, ResourceIds2.text1387, ResourceIds2.text1388, ResourceIds2.text1389,
				ResourceIds2.text1390, ResourceIds2.text1391, ResourceIds2.text1392, ResourceIds2.text1393, ResourceIds2.text1394, ResourceIds2.text1395, ResourceIds2.text1396, ResourceIds2.text1397, ResourceIds2.text1398, ResourceIds2.text1399,
				ResourceIds2.text1400, ResourceIds2.text1401, ResourceIds2.text1402, ResourceIds2.text1403, ResourceIds2.text1404, ResourceIds2.text1405, ResourceIds2.text1406, ResourceIds2.text1407, ResourceIds2.text1408, ResourceIds2.text1409,
				ResourceIds2.text1410, ResourceIds2.text1411, ResourceIds2.text1412, ResourceIds2.text1413, ResourceIds2.text1414, ResourceIds2.text1415, ResourceIds2.text1416, ResourceIds2.text1417, ResourceIds2.text1418, ResourceIds2.text1419,
				ResourceIds2.text1420, ResourceIds2.text1421, ResourceIds2.text1422, ResourceIds2.text1423, ResourceIds2.text1424, ResourceIds2.text1425, ResourceIds2.text1426, ResourceIds2.text1427, ResourceIds2.text1428, ResourceIds2.text1429,
				ResourceIds2.text1430, ResourceIds2.text1431, ResourceIds2.text1432, ResourceIds2.text1433, ResourceIds2.text1434, ResourceIds2.text1435, ResourceIds2.text1436, ResourceIds2.text1437, ResourceIds2.text1438, ResourceIds2.text1439,
				ResourceIds2.text1440, ResourceIds2.text1441, ResourceIds2.text1442, ResourceIds2.text1443, ResourceIds2.text1444, ResourceIds2.text1445, ResourceIds2.text1446, ResourceIds2.text1447, ResourceIds2.text1448, ResourceIds2.text1449,
				ResourceIds2.text1450, ResourceIds2.text1451, ResourceIds2.text1452, ResourceIds2.text1453, ResourceIds2.text1454, ResourceIds2.text1455, ResourceIds2.text1456, ResourceIds2.text1457, ResourceIds2.text1458, ResourceIds2.text1459,
				ResourceIds2.text1460, ResourceIds2.text1461, ResourceIds2.text1462, ResourceIds2.text1463, ResourceIds2.text1464, ResourceIds2.text1465, ResourceIds2.text1466, ResourceIds2.text1467, ResourceIds2.text1468, ResourceIds2.text1469,
				ResourceIds2.text1470, ResourceIds2.text1471, ResourceIds2.text1472, ResourceIds2.text1473, ResourceIds2.text1474, ResourceIds2.text1475, ResourceIds2.text1476, ResourceIds2.text1477, ResourceIds2.text1478, ResourceIds2.text1479,
				ResourceIds2.text1480, ResourceIds2.text1481, ResourceIds2.text1482, ResourceIds2.text1483, ResourceIds2.text1484, ResourceIds2.text1485, ResourceIds2.text1486, ResourceIds2.text1487, ResourceIds2.text1488, ResourceIds2.text1489,
				ResourceIds2.text1490, ResourceIds2.text1491, ResourceIds2.text1492, ResourceIds2.text1493, ResourceIds2.text1494, ResourceIds2.text1495, ResourceIds2.text1496, ResourceIds2.text1497, ResourceIds2.text1498, ResourceIds2.text1499,
				ResourceIds2.text1500, ResourceIds2.text1501, ResourceIds2.text1502, ResourceIds2.text1503, ResourceIds2.text1504, ResourceIds2.text1505, ResourceIds2.text1506, ResourceIds2.text1507, ResourceIds2.text1508, ResourceIds2.text1509,
				ResourceIds2.text1510, ResourceIds2.text1511, ResourceIds2.text1512, ResourceIds2.text1513, ResourceIds2.text1514, ResourceIds2.text1515, ResourceIds2.text1516, ResourceIds2.text1517, ResourceIds2.text1518, ResourceIds2.text1519,
				ResourceIds2.text1520, ResourceIds2.text1521, ResourceIds2.text1522, ResourceIds2.text1523, ResourceIds2.text1524, ResourceIds2.text1525, ResourceIds2.text1526, ResourceIds2.text1527, ResourceIds2.text1528, ResourceIds2.text1529,
				ResourceIds2.text1530, ResourceIds2.text1531, ResourceIds2.text1532, ResourceIds2.text1533, ResourceIds2.text1534, ResourceIds2.text1535, ResourceIds2.text1536, ResourceIds2.text1537, ResourceIds2.text1538, ResourceIds2.text1539,
				ResourceIds2.text1540, ResourceIds2.text1541, ResourceIds2.text1542, ResourceIds2.text1543, ResourceIds2.text1544, ResourceIds2.text1545, ResourceIds2.text1546, ResourceIds2.text1547, ResourceIds2.text1548, ResourceIds2.text1549,
				ResourceIds2.text1550, ResourceIds2.text1551, ResourceIds2.text1552, ResourceIds2.text1553, ResourceIds2.text1554, ResourceIds2.text1555, ResourceIds2.text1556, ResourceIds2.text1557, ResourceIds2.text1558, ResourceIds2.text1559,
				ResourceIds2.text1560, ResourceIds2.text1561, ResourceIds2.text1562, ResourceIds2.text1563, ResourceIds2.text1564, ResourceIds2.text1565, ResourceIds2.text1566, ResourceIds2.text1567, ResourceIds2.text1568, ResourceIds2.text1569,
				ResourceIds2.text1570, ResourceIds2.text1571, ResourceIds2.text1572, ResourceIds2.text1573, ResourceIds2.text1574, ResourceIds2.text1575, ResourceIds2.text1576, ResourceIds2.text1577, ResourceIds2.text1578, ResourceIds2.text1579,
				ResourceIds2.text1580, ResourceIds2.text1581, ResourceIds2.text1582, ResourceIds2.text1583, ResourceIds2.text1584, ResourceIds2.text1585, ResourceIds2.text1586, ResourceIds2.text1587, ResourceIds2.text1588, ResourceIds2.text1589,
				ResourceIds2.text1590, ResourceIds2.text1591, ResourceIds2.text1592, ResourceIds2.text1593, ResourceIds2.text1594, ResourceIds2.text1595, ResourceIds2.text1596, ResourceIds2.text1597, ResourceIds2.text1598, ResourceIds2.text1599,
				ResourceIds2.text1600, ResourceIds2.text1601, ResourceIds2.text1602, ResourceIds2.text1603, ResourceIds2.text1604, ResourceIds2.text1605, ResourceIds2.text1606, ResourceIds2.text1607, ResourceIds2.text1608, ResourceIds2.text1609,
				ResourceIds2.text1610, ResourceIds2.text1611, ResourceIds2.text1612, ResourceIds2.text1613, ResourceIds2.text1614, ResourceIds2.text1615, ResourceIds2.text1616, ResourceIds2.text1617, ResourceIds2.text1618, ResourceIds2.text1619,
				ResourceIds2.text1620, ResourceIds2.text1621, ResourceIds2.text1622, ResourceIds2.text1623, ResourceIds2.text1624, ResourceIds2.text1625, ResourceIds2.text1626, ResourceIds2.text1627, ResourceIds2.text1628, ResourceIds2.text1629,
				ResourceIds2.text1630, ResourceIds2.text1631, ResourceIds2.text1632, ResourceIds2.text1633, ResourceIds2.text1634, ResourceIds2.text1635, ResourceIds2.text1636, ResourceIds2.text1637, ResourceIds2.text1638, ResourceIds2.text1639,
				ResourceIds2.text1640, ResourceIds2.text1641, ResourceIds2.text1642, ResourceIds2.text1643, ResourceIds2.text1644, ResourceIds2.text1645, ResourceIds2.text1646, ResourceIds2.text1647, ResourceIds2.text1648, ResourceIds2.text1649,
				ResourceIds2.text1650, ResourceIds2.text1651, ResourceIds2.text1652, ResourceIds2.text1653, ResourceIds2.text1654, ResourceIds2.text1655, ResourceIds2.text1656, ResourceIds2.text1657, ResourceIds2.text1658, ResourceIds2.text1659,
				ResourceIds2.text1660, ResourceIds2.text1661, ResourceIds2.text1662, ResourceIds2.text1663, ResourceIds2.text1664, ResourceIds2.text1665, ResourceIds2.text1666, ResourceIds2.text1667, ResourceIds2.text1668, ResourceIds2.text1669,
				ResourceIds2.text1670, ResourceIds2.text1671, ResourceIds2.text1672, ResourceIds2.text1673, ResourceIds2.text1674, ResourceIds2.text1675, ResourceIds2.text1676, ResourceIds2.text1677, ResourceIds2.text1678, ResourceIds2.text1679,
				ResourceIds2.text1680, ResourceIds2.text1681, ResourceIds2.text1682, ResourceIds2.text1683, ResourceIds2.text1684, ResourceIds2.text1685, ResourceIds2.text1686, ResourceIds2.text1687, ResourceIds2.text1688, ResourceIds2.text1689,
				ResourceIds2.text1690, ResourceIds2.text1691, ResourceIds2.text1692, ResourceIds2.text1693, ResourceIds2.text1694, ResourceIds2.text1695, ResourceIds2.text1696, ResourceIds2.text1697, ResourceIds2.text1698, ResourceIds2.text1699,
				ResourceIds2.text1700, ResourceIds2.text1701, ResourceIds2.text1702, ResourceIds2.text1703, ResourceIds2.text1704, ResourceIds2.text1705, ResourceIds2.text1706, ResourceIds2.text1707, ResourceIds2.text1708, ResourceIds2.text1709,
				ResourceIds2.text1710, ResourceIds2.text1711, ResourceIds2.text1712, ResourceIds2.text1713, ResourceIds2.text1714, ResourceIds2.text1715, ResourceIds2.text1716, ResourceIds2.text1717, ResourceIds2.text1718, ResourceIds2.text1719,
				ResourceIds2.text1720, ResourceIds2.text1721, ResourceIds2.text1722, ResourceIds2.text1723, ResourceIds2.text1724, ResourceIds2.text1725, ResourceIds2.text1726, ResourceIds2.text1727, ResourceIds2.text1728, ResourceIds2.text1729,
				ResourceIds2.text1730, ResourceIds2.text1731, ResourceIds2.text1732, ResourceIds2.text1733, ResourceIds2.text1734, ResourceIds2.text1735, ResourceIds2.text1736, ResourceIds2.text1737, ResourceIds2.text1738, ResourceIds2.text1739,
				ResourceIds2.text1740, ResourceIds2.text1741, ResourceIds2.text1742, ResourceIds2.text1743, ResourceIds2.text1744, ResourceIds2.text1745, ResourceIds2.text1746, ResourceIds2.text1747, ResourceIds2.text1748, ResourceIds2.text1749,
				ResourceIds2.text1750, ResourceIds2.text1751, ResourceIds2.text1752, ResourceIds2.text1753, ResourceIds2.text1754, ResourceIds2.text1755, ResourceIds2.text1756, ResourceIds2.text1757, ResourceIds2.text1758, ResourceIds2.text1759,
				ResourceIds2.text1760, ResourceIds2.text1761, ResourceIds2.text1762, ResourceIds2.text1763, ResourceIds2.text1764, ResourceIds2.text1765, ResourceIds2.text1766, ResourceIds2.text1767, ResourceIds2.text1768, ResourceIds2.text1769,
				ResourceIds2.text1770, ResourceIds2.text1771, ResourceIds2.text1772, ResourceIds2.text1773, ResourceIds2.text1774, ResourceIds2.text1775, ResourceIds2.text1776, ResourceIds2.text1777, ResourceIds2.text1778, ResourceIds2.text1779,
				ResourceIds2.text1780, ResourceIds2.text1781, ResourceIds2.text1782, ResourceIds2.text1783, ResourceIds2.text1784, ResourceIds2.text1785, ResourceIds2.text1786, ResourceIds2.text1787, ResourceIds2.text1788, ResourceIds2.text1789,
				ResourceIds2.text1790, ResourceIds2.text1791, ResourceIds2.text1792, ResourceIds2.text1793, ResourceIds2.text1794, ResourceIds2.text1795, ResourceIds2.text1796, ResourceIds2.text1797, ResourceIds2.text1798, ResourceIds2.text1799,
				ResourceIds2.text1800, ResourceIds2.text1801, ResourceIds2.text1802, ResourceIds2.text1803, ResourceIds2.text1804, ResourceIds2.text1805, ResourceIds2.text1806, ResourceIds2.text1807, ResourceIds2.text1808, ResourceIds2.text1809,
				ResourceIds2.text1810, ResourceIds2.text1811, ResourceIds2.text1812, ResourceIds2.text1813, ResourceIds2.text1814, ResourceIds2.text1815, ResourceIds2.text1816, ResourceIds2.text1817, ResourceIds2.text1818, ResourceIds2.text1819,
				ResourceIds2.text1820, ResourceIds2.text1821, ResourceIds2.text1822, ResourceIds2.text1823, ResourceIds2.text1824, ResourceIds2.text1825, ResourceIds2.text1826, ResourceIds2.text1827, ResourceIds2.text1828, ResourceIds2.text1829,
				ResourceIds2.text1830, ResourceIds2.text1831, ResourceIds2.text1832, ResourceIds2.text1833, ResourceIds2.text1834, ResourceIds2.text1835, ResourceIds2.text1836, ResourceIds2.text1837, ResourceIds2.text1838, ResourceIds2.text1839,
				ResourceIds2.text1840, ResourceIds2.text1841, ResourceIds2.text1842, ResourceIds2.text1843, ResourceIds2.text1844, ResourceIds2.text1845, ResourceIds2.text1846, ResourceIds2.text1847, ResourceIds2.text1848, ResourceIds2.text1849,
				ResourceIds2.text1850, ResourceIds2.text1851, ResourceIds2.text1852, ResourceIds2.text1853, ResourceIds2.text1854, ResourceIds2.text1855, ResourceIds2.text1856, ResourceIds2.text1857, ResourceIds2.text1858, ResourceIds2.text1859,
				ResourceIds2.text1860, ResourceIds2.text1861, ResourceIds2.text1862, ResourceIds2.text1863, ResourceIds2.text1864, ResourceIds2.text1865, ResourceIds2.text1866, ResourceIds2.text1867, ResourceIds2.text1868, ResourceIds2.text1869,
				ResourceIds2.text1870, ResourceIds2.text1871, ResourceIds2.text1872, ResourceIds2.text1873, ResourceIds2.text1874, ResourceIds2.text1875, ResourceIds2.text1876, ResourceIds2.text1877, ResourceIds2.text1878, ResourceIds2.text1879,
				ResourceIds2.text1880, ResourceIds2.text1881, ResourceIds2.text1882, ResourceIds2.text1883, ResourceIds2.text1884, ResourceIds2.text1885, ResourceIds2.text1886, ResourceIds2.text1887, ResourceIds2.text1888, ResourceIds2.text1889,
				ResourceIds2.text1890, ResourceIds2.text1891, ResourceIds2.text1892, ResourceIds2.text1893, ResourceIds2.text1894, ResourceIds2.text1895, ResourceIds2.text1896, ResourceIds2.text1897, ResourceIds2.text1898, ResourceIds2.text1899,
				ResourceIds2.text1900, ResourceIds2.text1901, ResourceIds2.text1902, ResourceIds2.text1903, ResourceIds2.text1904, ResourceIds2.text1905, ResourceIds2.text1906, ResourceIds2.text1907, ResourceIds2.text1908, ResourceIds2.text1909,
				ResourceIds2.text1910, ResourceIds2.text1911, ResourceIds2.text1912, ResourceIds2.text1913, ResourceIds2.text1914, ResourceIds2.text1915, ResourceIds2.text1916, ResourceIds2.text1917, ResourceIds2.text1918, ResourceIds2.text1919,
				ResourceIds2.text1920, ResourceIds2.text1921, ResourceIds2.text1922, ResourceIds2.text1923, ResourceIds2.text1924, ResourceIds2.text1925, ResourceIds2.text1926, ResourceIds2.text1927, ResourceIds2.text1928, ResourceIds2.text1929,
				ResourceIds2.text1930, ResourceIds2.text1931, ResourceIds2.text1932, ResourceIds2.text1933, ResourceIds2.text1934, ResourceIds2.text1935, ResourceIds2.text1936, ResourceIds2.text1937, ResourceIds2.text1938, ResourceIds2.text1939,
				ResourceIds2.text1940, ResourceIds2.text1941, ResourceIds2.text1942, ResourceIds2.text1943, ResourceIds2.text1944, ResourceIds2.text1945, ResourceIds2.text1946, ResourceIds2.text1947, ResourceIds2.text1948, ResourceIds2.text1949,
				ResourceIds2.text1950, ResourceIds2.text1951, ResourceIds2.text1952, ResourceIds2.text1953, ResourceIds2.text1954, ResourceIds2.text1955, ResourceIds2.text1956, ResourceIds2.text1957, ResourceIds2.text1958, ResourceIds2.text1959,
				ResourceIds2.text1960, ResourceIds2.text1961, ResourceIds2.text1962, ResourceIds2.text1963, ResourceIds2.text1964, ResourceIds2.text1965, ResourceIds2.text1966, ResourceIds2.text1967, ResourceIds2.text1968, ResourceIds2.text1969,
				ResourceIds2.text1970, ResourceIds2.text1971, ResourceIds2.text1972, ResourceIds2.text1973, ResourceIds2.text1974, ResourceIds2.text1975, ResourceIds2.text1976, ResourceIds2.text1977, ResourceIds2.text1978, ResourceIds2.text1979,
				ResourceIds2.text1980, ResourceIds2.text1981, ResourceIds2.text1982, ResourceIds2.text1983, ResourceIds2.text1984, ResourceIds2.text1985, ResourceIds2.text1986, ResourceIds2.text1987, ResourceIds2.text1988, ResourceIds2.text1989,
				ResourceIds2.text1990, ResourceIds2.text1991, ResourceIds2.text1992, ResourceIds2.text1993, ResourceIds2.text1994, ResourceIds2.text1995, ResourceIds2.text1996, ResourceIds2.text1997, ResourceIds2.text1998, ResourceIds2.text1999,
				ResourceIds2.text2000, ResourceIds2.text2001, ResourceIds2.text2002, ResourceIds2.text2003, ResourceIds2.text2004, ResourceIds2.text2005, ResourceIds2.text2006, ResourceIds2.text2007, ResourceIds2.text2008, ResourceIds2.text2009,
				ResourceIds2.text2010, ResourceIds2.text2011, ResourceIds2.text2012, ResourceIds2.text2013, ResourceIds2.text2014, ResourceIds2.text2015, ResourceIds2.text2016, ResourceIds2.text2017, ResourceIds2.text2018, ResourceIds2.text2019,
				ResourceIds2.text2020, ResourceIds2.text2021, ResourceIds2.text2022, ResourceIds2.text2023, ResourceIds2.text2024, ResourceIds2.text2025, ResourceIds2.text2026, ResourceIds2.text2027, ResourceIds2.text2028, ResourceIds2.text2029,
				ResourceIds2.text2030, ResourceIds2.text2031, ResourceIds2.text2032, ResourceIds2.text2033, ResourceIds2.text2034, ResourceIds2.text2035, ResourceIds2.text2036, ResourceIds2.text2037, ResourceIds2.text2038, ResourceIds2.text2039,
				ResourceIds2.text2040, ResourceIds2.text2041, ResourceIds2.text2042, ResourceIds2.text2043, ResourceIds2.text2044, ResourceIds2.text2045, ResourceIds2.text2046, ResourceIds2.text2047, ResourceIds2.text2048, ResourceIds2.text2049,
				ResourceIds2.text2050, ResourceIds2.text2051, ResourceIds2.text2052, ResourceIds2.text2053, ResourceIds2.text2054, ResourceIds2.text2055, ResourceIds2.text2056, ResourceIds2.text2057, ResourceIds2.text2058, ResourceIds2.text2059,
				ResourceIds2.text2060, ResourceIds2.text2061, ResourceIds2.text2062, ResourceIds2.text2063, ResourceIds2.text2064, ResourceIds2.text2065, ResourceIds2.text2066, ResourceIds2.text2067, ResourceIds2.text2068, ResourceIds2.text2069,
				ResourceIds2.text2070, ResourceIds2.text2071, ResourceIds2.text2072, ResourceIds2.text2073, ResourceIds2.text2074, ResourceIds2.text2075, ResourceIds2.text2076, ResourceIds2.text2077, ResourceIds2.text2078, ResourceIds2.text2079,
				ResourceIds2.text2080, ResourceIds2.text2081, ResourceIds2.text2082, ResourceIds2.text2083, ResourceIds2.text2084, ResourceIds2.text2085, ResourceIds2.text2086, ResourceIds2.text2087, ResourceIds2.text2088, ResourceIds2.text2089,
				ResourceIds2.text2090, ResourceIds2.text2091, ResourceIds2.text2092, ResourceIds2.text2093, ResourceIds2.text2094, ResourceIds2.text2095, ResourceIds2.text2096, ResourceIds2.text2097, ResourceIds2.text2098, ResourceIds2.text2099,
				ResourceIds2.text2100, ResourceIds2.text2101, ResourceIds2.text2102, ResourceIds2.text2103, ResourceIds2.text2104, ResourceIds2.text2105, ResourceIds2.text2106, ResourceIds2.text2107, ResourceIds2.text2108, ResourceIds2.text2109,
				ResourceIds2.text2110, ResourceIds2.text2111, ResourceIds2.text2112, ResourceIds2.text2113, ResourceIds2.text2114, ResourceIds2.text2115, ResourceIds2.text2116, ResourceIds2.text2117, ResourceIds2.text2118, ResourceIds2.text2119,
				ResourceIds2.text2120, ResourceIds2.text2121, ResourceIds2.text2122, ResourceIds2.text2123, ResourceIds2.text2124, ResourceIds2.text2125, ResourceIds2.text2126, ResourceIds2.text2127, ResourceIds2.text2128, ResourceIds2.text2129,
				ResourceIds2.text2130, ResourceIds2.text2131, ResourceIds2.text2132, ResourceIds2.text2133, ResourceIds2.text2134, ResourceIds2.text2135, ResourceIds2.text2136, ResourceIds2.text2137, ResourceIds2.text2138, ResourceIds2.text2139,
				ResourceIds2.text2140, ResourceIds2.text2141, ResourceIds2.text2142, ResourceIds2.text2143, ResourceIds2.text2144, ResourceIds2.text2145, ResourceIds2.text2146, ResourceIds2.text2147, ResourceIds2.text2148, ResourceIds2.text2149,
				ResourceIds2.text2150, ResourceIds2.text2151, ResourceIds2.text2152, ResourceIds2.text2153, ResourceIds2.text2154, ResourceIds2.text2155, ResourceIds2.text2156, ResourceIds2.text2157, ResourceIds2.text2158, ResourceIds2.text2159,
				ResourceIds2.text2160, ResourceIds2.text2161, ResourceIds2.text2162, ResourceIds2.text2163, ResourceIds2.text2164, ResourceIds2.text2165, ResourceIds2.text2166, ResourceIds2.text2167, ResourceIds2.text2168, ResourceIds2.text2169,
				ResourceIds2.text2170, ResourceIds2.text2171, ResourceIds2.text2172, ResourceIds2.text2173, ResourceIds2.text2174, ResourceIds2.text2175, ResourceIds2.text2176, ResourceIds2.text2177, ResourceIds2.text2178, ResourceIds2.text2179,
				ResourceIds2.text2180, ResourceIds2.text2181, ResourceIds2.text2182, ResourceIds2.text2183, ResourceIds2.text2184, ResourceIds2.text2185, ResourceIds2.text2186, ResourceIds2.text2187, ResourceIds2.text2188, ResourceIds2.text2189,
				ResourceIds2.text2190, ResourceIds2.text2191, ResourceIds2.text2192, ResourceIds2.text2193, ResourceIds2.text2194, ResourceIds2.text2195, ResourceIds2.text2196, ResourceIds2.text2197, ResourceIds2.text2198, ResourceIds2.text2199,
				ResourceIds2.text2200, ResourceIds2.text2201, ResourceIds2.text2202, ResourceIds2.text2203, ResourceIds2.text2204, ResourceIds2.text2205, ResourceIds2.text2206, ResourceIds2.text2207, ResourceIds2.text2208, ResourceIds2.text2209,
				ResourceIds2.text2210, ResourceIds2.text2211, ResourceIds2.text2212, ResourceIds2.text2213, ResourceIds2.text2214, ResourceIds2.text2215, ResourceIds2.text2216, ResourceIds2.text2217, ResourceIds2.text2218, ResourceIds2.text2219,
				ResourceIds2.text2220, ResourceIds2.text2221, ResourceIds2.text2222, ResourceIds2.text2223, ResourceIds2.text2224, ResourceIds2.text2225, ResourceIds2.text2226, ResourceIds2.text2227, ResourceIds2.text2228, ResourceIds2.text2229,
				ResourceIds2.text2230, ResourceIds2.text2231, ResourceIds2.text2232, ResourceIds2.text2233, ResourceIds2.text2234, ResourceIds2.text2235, ResourceIds2.text2236, ResourceIds2.text2237, ResourceIds2.text2238, ResourceIds2.text2239,
				ResourceIds2.text2240, ResourceIds2.text2241, ResourceIds2.text2242, ResourceIds2.text2243, ResourceIds2.text2244, ResourceIds2.text2245, ResourceIds2.text2246, ResourceIds2.text2247, ResourceIds2.text2248, ResourceIds2.text2249,
				ResourceIds2.text2250, ResourceIds2.text2251, ResourceIds2.text2252, ResourceIds2.text2253, ResourceIds2.text2254, ResourceIds2.text2255, ResourceIds2.text2256, ResourceIds2.text2257, ResourceIds2.text2258, ResourceIds2.text2259,
				ResourceIds2.text2260, ResourceIds2.text2261, ResourceIds2.text2262, ResourceIds2.text2263, ResourceIds2.text2264, ResourceIds2.text2265, ResourceIds2.text2266, ResourceIds2.text2267, ResourceIds2.text2268, ResourceIds2.text2269,
				ResourceIds2.text2270, ResourceIds2.text2271, ResourceIds2.text2272, ResourceIds2.text2273, ResourceIds2.text2274, ResourceIds2.text2275, ResourceIds2.text2276, ResourceIds2.text2277, ResourceIds2.text2278, ResourceIds2.text2279,
				ResourceIds2.text2280, ResourceIds2.text2281, ResourceIds2.text2282, ResourceIds2.text2283, ResourceIds2.text2284, ResourceIds2.text2285, ResourceIds2.text2286, ResourceIds2.text2287, ResourceIds2.text2288, ResourceIds2.text2289,
				ResourceIds2.text2290, ResourceIds2.text2291, ResourceIds2.text2292, ResourceIds2.text2293, ResourceIds2.text2294, ResourceIds2.text2295, ResourceIds2.text2296, ResourceIds2.text2297, ResourceIds2.text2298, ResourceIds2.text2299,
				ResourceIds2.text2300, ResourceIds2.text2301, ResourceIds2.text2302, ResourceIds2.text2303, ResourceIds2.text2304, ResourceIds2.text2305, ResourceIds2.text2306, ResourceIds2.text2307, ResourceIds2.text2308, ResourceIds2.text2309,
				ResourceIds2.text2310, ResourceIds2.text2311, ResourceIds2.text2312, ResourceIds2.text2313, ResourceIds2.text2314, ResourceIds2.text2315, ResourceIds2.text2316, ResourceIds2.text2317, ResourceIds2.text2318, ResourceIds2.text2319,
				ResourceIds2.text2320, ResourceIds2.text2321, ResourceIds2.text2322, ResourceIds2.text2323, ResourceIds2.text2324, ResourceIds2.text2325, ResourceIds2.text2326, ResourceIds2.text2327, ResourceIds2.text2328, ResourceIds2.text2329,
				ResourceIds2.text2330, ResourceIds2.text2331, ResourceIds2.text2332, ResourceIds2.text2333, ResourceIds2.text2334, ResourceIds2.text2335, ResourceIds2.text2336, ResourceIds2.text2337, ResourceIds2.text2338, ResourceIds2.text2339,
				ResourceIds2.text2340, ResourceIds2.text2341, ResourceIds2.text2342, ResourceIds2.text2343, ResourceIds2.text2344, ResourceIds2.text2345, ResourceIds2.text2346, ResourceIds2.text2347, ResourceIds2.text2348, ResourceIds2.text2349,
				ResourceIds2.text2350, ResourceIds2.text2351, ResourceIds2.text2352, ResourceIds2.text2353, ResourceIds2.text2354, ResourceIds2.text2355, ResourceIds2.text2356, ResourceIds2.text2357, ResourceIds2.text2358, ResourceIds2.text2359,
				ResourceIds2.text2360, ResourceIds2.text2361, ResourceIds2.text2362, ResourceIds2.text2363, ResourceIds2.text2364, ResourceIds2.text2365, ResourceIds2.text2366, ResourceIds2.text2367, ResourceIds2.text2368, ResourceIds2.text2369,
				ResourceIds2.text2370, ResourceIds2.text2371, ResourceIds2.text2372, ResourceIds2.text2373, ResourceIds2.text2374, ResourceIds2.text2375, ResourceIds2.text2376, ResourceIds2.text2377, ResourceIds2.text2378, ResourceIds2.text2379,
				ResourceIds2.text2380, ResourceIds2.text2381, ResourceIds2.text2382, ResourceIds2.text2383, ResourceIds2.text2384, ResourceIds2.text2385, ResourceIds2.text2386, ResourceIds2.text2387, ResourceIds2.text2388, ResourceIds2.text2389,
				ResourceIds2.text2390, ResourceIds2.text2391, ResourceIds2.text2392, ResourceIds2.text2393, ResourceIds2.text2394, ResourceIds2.text2395, ResourceIds2.text2396, ResourceIds2.text2397, ResourceIds2.text2398, ResourceIds2.text2399,
				ResourceIds2.text2400, ResourceIds2.text2401, ResourceIds2.text2402, ResourceIds2.text2403, ResourceIds2.text2404, ResourceIds2.text2405, ResourceIds2.text2406, ResourceIds2.text2407, ResourceIds2.text2408, ResourceIds2.text2409,
				ResourceIds2.text2410, ResourceIds2.text2411, ResourceIds2.text2412, ResourceIds2.text2413, ResourceIds2.text2414, ResourceIds2.text2415, ResourceIds2.text2416, ResourceIds2.text2417, ResourceIds2.text2418, ResourceIds2.text2419,
				ResourceIds2.text2420, ResourceIds2.text2421, ResourceIds2.text2422, ResourceIds2.text2423, ResourceIds2.text2424, ResourceIds2.text2425, ResourceIds2.text2426, ResourceIds2.text2427, ResourceIds2.text2428, ResourceIds2.text2429,
				ResourceIds2.text2430, ResourceIds2.text2431, ResourceIds2.text2432, ResourceIds2.text2433, ResourceIds2.text2434, ResourceIds2.text2435, ResourceIds2.text2436, ResourceIds2.text2437, ResourceIds2.text2438, ResourceIds2.text2439,
				ResourceIds2.text2440, ResourceIds2.text2441, ResourceIds2.text2442, ResourceIds2.text2443, ResourceIds2.text2444, ResourceIds2.text2445, ResourceIds2.text2446, ResourceIds2.text2447, ResourceIds2.text2448, ResourceIds2.text2449,
				ResourceIds2.text2450, ResourceIds2.text2451, ResourceIds2.text2452, ResourceIds2.text2453, ResourceIds2.text2454, ResourceIds2.text2455, ResourceIds2.text2456, ResourceIds2.text2457, ResourceIds2.text2458, ResourceIds2.text2459,
				ResourceIds2.text2460, ResourceIds2.text2461, ResourceIds2.text2462, ResourceIds2.text2463, ResourceIds2.text2464, ResourceIds2.text2465, ResourceIds2.text2466, ResourceIds2.text2467, ResourceIds2.text2468, ResourceIds2.text2469,
				ResourceIds2.text2470, ResourceIds2.text2471, ResourceIds2.text2472, ResourceIds2.text2473, ResourceIds2.text2474, ResourceIds2.text2475, ResourceIds2.text2476, ResourceIds2.text2477, ResourceIds2.text2478, ResourceIds2.text2479,
				ResourceIds2.text2480, ResourceIds2.text2481, ResourceIds2.text2482, ResourceIds2.text2483, ResourceIds2.text2484, ResourceIds2.text2485, ResourceIds2.text2486, ResourceIds2.text2487, ResourceIds2.text2488, ResourceIds2.text2489,
				ResourceIds2.text2490, ResourceIds2.text2491, ResourceIds2.text2492, ResourceIds2.text2493, ResourceIds2.text2494, ResourceIds2.text2495, ResourceIds2.text2496, ResourceIds2.text2497, ResourceIds2.text2498, ResourceIds2.text2499,
				ResourceIds2.text2500, ResourceIds2.text2501, ResourceIds2.text2502, ResourceIds2.text2503, ResourceIds2.text2504, ResourceIds2.text2505, ResourceIds2.text2506, ResourceIds2.text2507, ResourceIds2.text2508, ResourceIds2.text2509,
				ResourceIds2.text2510, ResourceIds2.text2511, ResourceIds2.text2512, ResourceIds2.text2513, ResourceIds2.text2514, ResourceIds2.text2515, ResourceIds2.text2516, ResourceIds2.text2517, ResourceIds2.text2518, ResourceIds2.text2519,
				ResourceIds2.text2520, ResourceIds2.text2521, ResourceIds2.text2522, ResourceIds2.text2523, ResourceIds2.text2524, ResourceIds2.text2525, ResourceIds2.text2526, ResourceIds2.text2527, ResourceIds2.text2528, ResourceIds2.text2529,
				ResourceIds2.text2530, ResourceIds2.text2531, ResourceIds2.text2532, ResourceIds2.text2533, ResourceIds2.text2534, ResourceIds2.text2535, ResourceIds2.text2536, ResourceIds2.text2537, ResourceIds2.text2538, ResourceIds2.text2539,
				ResourceIds2.text2540, ResourceIds2.text2541, ResourceIds2.text2542, ResourceIds2.text2543, ResourceIds2.text2544, ResourceIds2.text2545, ResourceIds2.text2546, ResourceIds2.text2547, ResourceIds2.text2548, ResourceIds2.text2549,
				ResourceIds2.text2550, ResourceIds2.text2551, ResourceIds2.text2552, ResourceIds2.text2553, ResourceIds2.text2554, ResourceIds2.text2555, ResourceIds2.text2556, ResourceIds2.text2557, ResourceIds2.text2558, ResourceIds2.text2559,
				ResourceIds2.text2560, ResourceIds2.text2561, ResourceIds2.text2562, ResourceIds2.text2563, ResourceIds2.text2564, ResourceIds2.text2565, ResourceIds2.text2566, ResourceIds2.text2567, ResourceIds2.text2568, ResourceIds2.text2569,
				ResourceIds2.text2570, ResourceIds2.text2571, ResourceIds2.text2572, ResourceIds2.text2573, ResourceIds2.text2574, ResourceIds2.text2575, ResourceIds2.text2576, ResourceIds2.text2577, ResourceIds2.text2578, ResourceIds2.text2579,
				ResourceIds2.text2580, ResourceIds2.text2581, ResourceIds2.text2582, ResourceIds2.text2583, ResourceIds2.text2584, ResourceIds2.text2585, ResourceIds2.text2586, ResourceIds2.text2587, ResourceIds2.text2588, ResourceIds2.text2589,
				ResourceIds2.text2590, ResourceIds2.text2591, ResourceIds2.text2592, ResourceIds2.text2593, ResourceIds2.text2594, ResourceIds2.text2595, ResourceIds2.text2596, ResourceIds2.text2597, ResourceIds2.text2598, ResourceIds2.text2599,
				ResourceIds2.text2600, ResourceIds2.text2601, ResourceIds2.text2602, ResourceIds2.text2603, ResourceIds2.text2604, ResourceIds2.text2605, ResourceIds2.text2606, ResourceIds2.text2607, ResourceIds2.text2608, ResourceIds2.text2609,
				ResourceIds2.text2610, ResourceIds2.text2611, ResourceIds2.text2612, ResourceIds2.text2613, ResourceIds2.text2614, ResourceIds2.text2615, ResourceIds2.text2616, ResourceIds2.text2617, ResourceIds2.text2618, ResourceIds2.text2619,
				ResourceIds2.text2620, ResourceIds2.text2621, ResourceIds2.text2622, ResourceIds2.text2623, ResourceIds2.text2624, ResourceIds2.text2625, ResourceIds2.text2626, ResourceIds2.text2627, ResourceIds2.text2628, ResourceIds2.text2629,
				ResourceIds2.text2630, ResourceIds2.text2631, ResourceIds2.text2632, ResourceIds2.text2633, ResourceIds2.text2634, ResourceIds2.text2635, ResourceIds2.text2636, ResourceIds2.text2637, ResourceIds2.text2638, ResourceIds2.text2639,
				ResourceIds2.text2640, ResourceIds2.text2641, ResourceIds2.text2642, ResourceIds2.text2643, ResourceIds2.text2644, ResourceIds2.text2645, ResourceIds2.text2646, ResourceIds2.text2647, ResourceIds2.text2648, ResourceIds2.text2649,
				ResourceIds2.text2650, ResourceIds2.text2651, ResourceIds2.text2652, ResourceIds2.text2653, ResourceIds2.text2654, ResourceIds2.text2655, ResourceIds2.text2656, ResourceIds2.text2657, ResourceIds2.text2658, ResourceIds2.text2659,
				ResourceIds2.text2660, ResourceIds2.text2661, ResourceIds2.text2662, ResourceIds2.text2663, ResourceIds2.text2664, ResourceIds2.text2665, ResourceIds2.text2666, ResourceIds2.text2667, ResourceIds2.text2668, ResourceIds2.text2669,
				ResourceIds2.text2670, ResourceIds2.text2671, ResourceIds2.text2672, ResourceIds2.text2673, ResourceIds2.text2674, ResourceIds2.text2675, ResourceIds2.text2676, ResourceIds2.text2677, ResourceIds2.text2678, ResourceIds2.text2679,
				ResourceIds2.text2680, ResourceIds2.text2681, ResourceIds2.text2682, ResourceIds2.text2683, ResourceIds2.text2684, ResourceIds2.text2685, ResourceIds2.text2686, ResourceIds2.text2687, ResourceIds2.text2688, ResourceIds2.text2689,
				ResourceIds2.text2690, ResourceIds2.text2691, ResourceIds2.text2692, ResourceIds2.text2693, ResourceIds2.text2694, ResourceIds2.text2695, ResourceIds2.text2696, ResourceIds2.text2697, ResourceIds2.text2698, ResourceIds2.text2699,
				ResourceIds2.text2700, ResourceIds2.text2701, ResourceIds2.text2702, ResourceIds2.text2703, ResourceIds2.text2704, ResourceIds2.text2705, ResourceIds2.text2706, ResourceIds2.text2707, ResourceIds2.text2708, ResourceIds2.text2709,
				ResourceIds2.text2710, ResourceIds2.text2711, ResourceIds2.text2712, ResourceIds2.text2713, ResourceIds2.text2714, ResourceIds2.text2715, ResourceIds2.text2716, ResourceIds2.text2717, ResourceIds2.text2718, ResourceIds2.text2719,
				ResourceIds2.text2720, ResourceIds2.text2721, ResourceIds2.text2722, ResourceIds2.text2723, ResourceIds2.text2724, ResourceIds2.text2725, ResourceIds2.text2726, ResourceIds2.text2727, ResourceIds2.text2728, ResourceIds2.text2729,
				ResourceIds2.text2730, ResourceIds2.text2731, ResourceIds2.text2732, ResourceIds2.text2733, ResourceIds2.text2734, ResourceIds2.text2735, ResourceIds2.text2736, ResourceIds2.text2737, ResourceIds2.text2738, ResourceIds2.text2739,
				ResourceIds2.text2740, ResourceIds2.text2741, ResourceIds2.text2742, ResourceIds2.text2743, ResourceIds2.text2744, ResourceIds2.text2745, ResourceIds2.text2746, ResourceIds2.text2747, ResourceIds2.text2748, ResourceIds2.text2749,
				ResourceIds2.text2750, ResourceIds2.text2751, ResourceIds2.text2752, ResourceIds2.text2753, ResourceIds2.text2754, ResourceIds2.text2755, ResourceIds2.text2756, ResourceIds2.text2757, ResourceIds2.text2758, ResourceIds2.text2759,
				ResourceIds2.text2760, ResourceIds2.text2761, ResourceIds2.text2762, ResourceIds2.text2763, ResourceIds2.text2764, ResourceIds2.text2765, ResourceIds2.text2766, ResourceIds2.text2767, ResourceIds2.text2768, ResourceIds2.text2769,
				ResourceIds2.text2770, ResourceIds2.text2771, ResourceIds2.text2772, ResourceIds2.text2773, ResourceIds2.text2774, ResourceIds2.text2775, ResourceIds2.text2776, ResourceIds2.text2777, ResourceIds2.text2778, ResourceIds2.text2779,
				ResourceIds2.text2780, ResourceIds2.text2781, ResourceIds2.text2782, ResourceIds2.text2783, ResourceIds2.text2784, ResourceIds2.text2785, ResourceIds2.text2786, ResourceIds2.text2787, ResourceIds2.text2788, ResourceIds2.text2789,
				ResourceIds2.text2790, ResourceIds2.text2791, ResourceIds2.text2792, ResourceIds2.text2793, ResourceIds2.text2794, ResourceIds2.text2795, ResourceIds2.text2796, ResourceIds2.text2797, ResourceIds2.text2798, ResourceIds2.text2799,
				ResourceIds2.text2800, ResourceIds2.text2801, ResourceIds2.text2802, ResourceIds2.text2803, ResourceIds2.text2804, ResourceIds2.text2805, ResourceIds2.text2806, ResourceIds2.text2807, ResourceIds2.text2808, ResourceIds2.text2809,
				ResourceIds2.text2810, ResourceIds2.text2811, ResourceIds2.text2812, ResourceIds2.text2813, ResourceIds2.text2814, ResourceIds2.text2815, ResourceIds2.text2816, ResourceIds2.text2817, ResourceIds2.text2818, ResourceIds2.text2819,
				ResourceIds2.text2820, ResourceIds2.text2821, ResourceIds2.text2822, ResourceIds2.text2823, ResourceIds2.text2824, ResourceIds2.text2825, ResourceIds2.text2826, ResourceIds2.text2827, ResourceIds2.text2828, ResourceIds2.text2829,
				ResourceIds2.text2830, ResourceIds2.text2831, ResourceIds2.text2832, ResourceIds2.text2833, ResourceIds2.text2834, ResourceIds2.text2835, ResourceIds2.text2836, ResourceIds2.text2837, ResourceIds2.text2838, ResourceIds2.text2839,
				ResourceIds2.text2840, ResourceIds2.text2841, ResourceIds2.text2842, ResourceIds2.text2843, ResourceIds2.text2844, ResourceIds2.text2845, ResourceIds2.text2846, ResourceIds2.text2847, ResourceIds2.text2848, ResourceIds2.text2849,
				ResourceIds2.text2850, ResourceIds2.text2851, ResourceIds2.text2852, ResourceIds2.text2853, ResourceIds2.text2854, ResourceIds2.text2855, ResourceIds2.text2856, ResourceIds2.text2857, ResourceIds2.text2858, ResourceIds2.text2859,
				ResourceIds2.text2860, ResourceIds2.text2861, ResourceIds2.text2862, ResourceIds2.text2863, ResourceIds2.text2864, ResourceIds2.text2865, ResourceIds2.text2866, ResourceIds2.text2867, ResourceIds2.text2868, ResourceIds2.text2869,
				ResourceIds2.text2870, ResourceIds2.text2871, ResourceIds2.text2872, ResourceIds2.text2873, ResourceIds2.text2874, ResourceIds2.text2875, ResourceIds2.text2876, ResourceIds2.text2877, ResourceIds2.text2878, ResourceIds2.text2879,
				ResourceIds2.text2880, ResourceIds2.text2881, ResourceIds2.text2882, ResourceIds2.text2883, ResourceIds2.text2884, ResourceIds2.text2885, ResourceIds2.text2886, ResourceIds2.text2887, ResourceIds2.text2888, ResourceIds2.text2889,
				ResourceIds2.text2890, ResourceIds2.text2891, ResourceIds2.text2892, ResourceIds2.text2893, ResourceIds2.text2894, ResourceIds2.text2895, ResourceIds2.text2896, ResourceIds2.text2897, ResourceIds2.text2898, ResourceIds2.text2899,
				ResourceIds2.text2900, ResourceIds2.text2901, ResourceIds2.text2902, ResourceIds2.text2903, ResourceIds2.text2904, ResourceIds2.text2905, ResourceIds2.text2906, ResourceIds2.text2907, ResourceIds2.text2908, ResourceIds2.text2909,
				ResourceIds2.text2910, ResourceIds2.text2911, ResourceIds2.text2912, ResourceIds2.text2913, ResourceIds2.text2914, ResourceIds2.text2915, ResourceIds2.text2916, ResourceIds2.text2917, ResourceIds2.text2918, ResourceIds2.text2919,
				ResourceIds2.text2920, ResourceIds2.text2921, ResourceIds2.text2922, ResourceIds2.text2923, ResourceIds2.text2924, ResourceIds2.text2925, ResourceIds2.text2926, ResourceIds2.text2927, ResourceIds2.text2928, ResourceIds2.text2929,
				ResourceIds2.text2930, ResourceIds2.text2931, ResourceIds2.text2932, ResourceIds2.text2933, ResourceIds2.text2934, ResourceIds2.text2935, ResourceIds2.text2936, ResourceIds2.text2937, ResourceIds2.text2938, ResourceIds2.text2939,
				ResourceIds2.text2940, ResourceIds2.text2941, ResourceIds2.text2942, ResourceIds2.text2943, ResourceIds2.text2944, ResourceIds2.text2945, ResourceIds2.text2946, ResourceIds2.text2947, ResourceIds2.text2948, ResourceIds2.text2949,
				ResourceIds2.text2950, ResourceIds2.text2951, ResourceIds2.text2952, ResourceIds2.text2953, ResourceIds2.text2954, ResourceIds2.text2955, ResourceIds2.text2956, ResourceIds2.text2957, ResourceIds2.text2958, ResourceIds2.text2959,
				ResourceIds2.text2960, ResourceIds2.text2961, ResourceIds2.text2962, ResourceIds2.text2963, ResourceIds2.text2964, ResourceIds2.text2965, ResourceIds2.text2966, ResourceIds2.text2967, ResourceIds2.text2968, ResourceIds2.text2969,
				ResourceIds2.text2970, ResourceIds2.text2971, ResourceIds2.text2972, ResourceIds2.text2973, ResourceIds2.text2974, ResourceIds2.text2975, ResourceIds2.text2976, ResourceIds2.text2977, ResourceIds2.text2978, ResourceIds2.text2979,
				ResourceIds2.text2980, ResourceIds2.text2981, ResourceIds2.text2982, ResourceIds2.text2983, ResourceIds2.text2984, ResourceIds2.text2985, ResourceIds2.text2986, ResourceIds2.text2987, ResourceIds2.text2988, ResourceIds2.text2989,
				ResourceIds2.text2990, ResourceIds2.text2991, ResourceIds2.text2992, ResourceIds2.text2993, ResourceIds2.text2994, ResourceIds2.text2995, ResourceIds2.text2996, ResourceIds2.text2997, ResourceIds2.text2998, ResourceIds2.text2999,
				ResourceIds2.text3000, ResourceIds2.text3001, ResourceIds2.text3002, ResourceIds2.text3003, ResourceIds2.text3004, ResourceIds2.text3005, ResourceIds2.text3006, ResourceIds2.text3007, ResourceIds2.text3008, ResourceIds2.text3009,
				ResourceIds2.text3010, ResourceIds2.text3011, ResourceIds2.text3012, ResourceIds2.text3013, ResourceIds2.text3014, ResourceIds2.text3015, ResourceIds2.text3016, ResourceIds2.text3017, ResourceIds2.text3018, ResourceIds2.text3019,
				ResourceIds2.text3020, ResourceIds2.text3021, ResourceIds2.text3022, ResourceIds2.text3023, ResourceIds2.text3024, ResourceIds2.text3025, ResourceIds2.text3026, ResourceIds2.text3027, ResourceIds2.text3028, ResourceIds2.text3029,
				ResourceIds2.text3030, ResourceIds2.text3031, ResourceIds2.text3032, ResourceIds2.text3033, ResourceIds2.text3034, ResourceIds2.text3035, ResourceIds2.text3036, ResourceIds2.text3037, ResourceIds2.text3038, ResourceIds2.text3039,
				ResourceIds2.text3040, ResourceIds2.text3041, ResourceIds2.text3042, ResourceIds2.text3043, ResourceIds2.text3044, ResourceIds2.text3045, ResourceIds2.text3046, ResourceIds2.text3047, ResourceIds2.text3048, ResourceIds2.text3049,
				ResourceIds2.text3050, ResourceIds2.text3051, ResourceIds2.text3052, ResourceIds2.text3053, ResourceIds2.text3054, ResourceIds2.text3055, ResourceIds2.text3056, ResourceIds2.text3057, ResourceIds2.text3058, ResourceIds2.text3059,
				ResourceIds2.text3060, ResourceIds2.text3061, ResourceIds2.text3062, ResourceIds2.text3063, ResourceIds2.text3064, ResourceIds2.text3065, ResourceIds2.text3066, ResourceIds2.text3067, ResourceIds2.text3068, ResourceIds2.text3069,
				ResourceIds2.text3070, ResourceIds2.text3071, ResourceIds2.text3072, ResourceIds2.text3073, ResourceIds2.text3074, ResourceIds2.text3075, ResourceIds2.text3076, ResourceIds2.text3077, ResourceIds2.text3078, ResourceIds2.text3079,
				ResourceIds2.text3080, ResourceIds2.text3081, ResourceIds2.text3082, ResourceIds2.text3083, ResourceIds2.text3084, ResourceIds2.text3085, ResourceIds2.text3086, ResourceIds2.text3087, ResourceIds2.text3088, ResourceIds2.text3089,
				ResourceIds2.text3090, ResourceIds2.text3091, ResourceIds2.text3092, ResourceIds2.text3093, ResourceIds2.text3094, ResourceIds2.text3095, ResourceIds2.text3096, ResourceIds2.text3097, ResourceIds2.text3098, ResourceIds2.text3099,
				ResourceIds2.text3100, ResourceIds2.text3101, ResourceIds2.text3102, ResourceIds2.text3103, ResourceIds2.text3104, ResourceIds2.text3105, ResourceIds2.text3106, ResourceIds2.text3107, ResourceIds2.text3108, ResourceIds2.text3109,
				ResourceIds2.text3110, ResourceIds2.text3111, ResourceIds2.text3112, ResourceIds2.text3113, ResourceIds2.text3114, ResourceIds2.text3115, ResourceIds2.text3116, ResourceIds2.text3117, ResourceIds2.text3118, ResourceIds2.text3119,
				ResourceIds2.text3120, ResourceIds2.text3121, ResourceIds2.text3122, ResourceIds2.text3123, ResourceIds2.text3124, ResourceIds2.text3125, ResourceIds2.text3126, ResourceIds2.text3127, ResourceIds2.text3128, ResourceIds2.text3129,
				ResourceIds2.text3130, ResourceIds2.text3131, ResourceIds2.text3132, ResourceIds2.text3133, ResourceIds2.text3134, ResourceIds2.text3135, ResourceIds2.text3136, ResourceIds2.text3137, ResourceIds2.text3138, ResourceIds2.text3139,
				ResourceIds2.text3140, ResourceIds2.text3141, ResourceIds2.text3142, ResourceIds2.text3143, ResourceIds2.text3144, ResourceIds2.text3145, ResourceIds2.text3146, ResourceIds2.text3147, ResourceIds2.text3148, ResourceIds2.text3149,
				ResourceIds2.text3150, ResourceIds2.text3151, ResourceIds2.text3152, ResourceIds2.text3153, ResourceIds2.text3154, ResourceIds2.text3155, ResourceIds2.text3156, ResourceIds2.text3157, ResourceIds2.text3158, ResourceIds2.text3159,
				ResourceIds2.text3160, ResourceIds2.text3161, ResourceIds2.text3162, ResourceIds2.text3163, ResourceIds2.text3164, ResourceIds2.text3165, ResourceIds2.text3166, ResourceIds2.text3167, ResourceIds2.text3168, ResourceIds2.text3169,
				ResourceIds2.text3170, ResourceIds2.text3171, ResourceIds2.text3172, ResourceIds2.text3173, ResourceIds2.text3174, ResourceIds2.text3175, ResourceIds2.text3176, ResourceIds2.text3177, ResourceIds2.text3178, ResourceIds2.text3179,
				ResourceIds2.text3180, ResourceIds2.text3181, ResourceIds2.text3182, ResourceIds2.text3183, ResourceIds2.text3184, ResourceIds2.text3185, ResourceIds2.text3186, ResourceIds2.text3187, ResourceIds2.text3188, ResourceIds2.text3189,
				ResourceIds2.text3190, ResourceIds2.text3191, ResourceIds2.text3192, ResourceIds2.text3193, ResourceIds2.text3194, ResourceIds2.text3195, ResourceIds2.text3196, ResourceIds2.text3197, ResourceIds2.text3198, ResourceIds2.text3199,
				ResourceIds2.text3200, ResourceIds2.text3201, ResourceIds2.text3202, ResourceIds2.text3203, ResourceIds2.text3204, ResourceIds2.text3205, ResourceIds2.text3206, ResourceIds2.text3207, ResourceIds2.text3208, ResourceIds2.text3209,
				ResourceIds2.text3210, ResourceIds2.text3211, ResourceIds2.text3212, ResourceIds2.text3213, ResourceIds2.text3214, ResourceIds2.text3215, ResourceIds2.text3216, ResourceIds2.text3217, ResourceIds2.text3218, ResourceIds2.text3219,
				ResourceIds2.text3220, ResourceIds2.text3221, ResourceIds2.text3222, ResourceIds2.text3223, ResourceIds2.text3224, ResourceIds2.text3225, ResourceIds2.text3226, ResourceIds2.text3227, ResourceIds2.text3228, ResourceIds2.text3229,
				ResourceIds2.text3230, ResourceIds2.text3231, ResourceIds2.text3232, ResourceIds2.text3233, ResourceIds2.text3234, ResourceIds2.text3235, ResourceIds2.text3236, ResourceIds2.text3237, ResourceIds2.text3238, ResourceIds2.text3239,
				ResourceIds2.text3240, ResourceIds2.text3241, ResourceIds2.text3242, ResourceIds2.text3243, ResourceIds2.text3244, ResourceIds2.text3245, ResourceIds2.text3246, ResourceIds2.text3247, ResourceIds2.text3248, ResourceIds2.text3249,
				ResourceIds2.text3250, ResourceIds2.text3251, ResourceIds2.text3252, ResourceIds2.text3253, ResourceIds2.text3254, ResourceIds2.text3255, ResourceIds2.text3256, ResourceIds2.text3257, ResourceIds2.text3258, ResourceIds2.text3259,
				ResourceIds2.text3260, ResourceIds2.text3261, ResourceIds2.text3262, ResourceIds2.text3263, ResourceIds2.text3264, ResourceIds2.text3265, ResourceIds2.text3266, ResourceIds2.text3267, ResourceIds2.text3268, ResourceIds2.text3269,
				ResourceIds2.text3270, ResourceIds2.text3271, ResourceIds2.text3272, ResourceIds2.text3273, ResourceIds2.text3274, ResourceIds2.text3275, ResourceIds2.text3276, ResourceIds2.text3277, ResourceIds2.text3278, ResourceIds2.text3279,
				ResourceIds2.text3280, ResourceIds2.text3281, ResourceIds2.text3282, ResourceIds2.text3283, ResourceIds2.text3284, ResourceIds2.text3285, ResourceIds2.text3286, ResourceIds2.text3287, ResourceIds2.text3288, ResourceIds2.text3289,
				ResourceIds2.text3290, ResourceIds2.text3291, ResourceIds2.text3292, ResourceIds2.text3293, ResourceIds2.text3294, ResourceIds2.text3295, ResourceIds2.text3296, ResourceIds2.text3297, ResourceIds2.text3298, ResourceIds2.text3299,
				ResourceIds2.text3300, ResourceIds2.text3301, ResourceIds2.text3302, ResourceIds2.text3303, ResourceIds2.text3304, ResourceIds2.text3305, ResourceIds2.text3306, ResourceIds2.text3307, ResourceIds2.text3308, ResourceIds2.text3309,
				ResourceIds2.text3310, ResourceIds2.text3311, ResourceIds2.text3312, ResourceIds2.text3313, ResourceIds2.text3314, ResourceIds2.text3315, ResourceIds2.text3316, ResourceIds2.text3317, ResourceIds2.text3318, ResourceIds2.text3319,
				ResourceIds2.text3320, ResourceIds2.text3321, ResourceIds2.text3322, ResourceIds2.text3323, ResourceIds2.text3324, ResourceIds2.text3325, ResourceIds2.text3326, ResourceIds2.text3327, ResourceIds2.text3328, ResourceIds2.text3329,
				ResourceIds2.text3330, ResourceIds2.text3331, ResourceIds2.text3332, ResourceIds2.text3333, ResourceIds2.text3334, ResourceIds2.text3335, ResourceIds2.text3336, ResourceIds2.text3337, ResourceIds2.text3338, ResourceIds2.text3339,
				ResourceIds2.text3340, ResourceIds2.text3341, ResourceIds2.text3342, ResourceIds2.text3343, ResourceIds2.text3344, ResourceIds2.text3345, ResourceIds2.text3346, ResourceIds2.text3347, ResourceIds2.text3348, ResourceIds2.text3349,
				ResourceIds2.text3350, ResourceIds2.text3351, ResourceIds2.text3352, ResourceIds2.text3353, ResourceIds2.text3354, ResourceIds2.text3355, ResourceIds2.text3356, ResourceIds2.text3357, ResourceIds2.text3358, ResourceIds2.text3359,
				ResourceIds2.text3360, ResourceIds2.text3361, ResourceIds2.text3362, ResourceIds2.text3363, ResourceIds2.text3364, ResourceIds2.text3365, ResourceIds2.text3366, ResourceIds2.text3367, ResourceIds2.text3368, ResourceIds2.text3369,
				ResourceIds2.text3370, ResourceIds2.text3371, ResourceIds2.text3372, ResourceIds2.text3373, ResourceIds2.text3374, ResourceIds2.text3375, ResourceIds2.text3376, ResourceIds2.text3377, ResourceIds2.text3378, ResourceIds2.text3379,
				ResourceIds2.text3380, ResourceIds2.text3381, ResourceIds2.text3382, ResourceIds2.text3383, ResourceIds2.text3384, ResourceIds2.text3385, ResourceIds2.text3386, ResourceIds2.text3387, ResourceIds2.text3388, ResourceIds2.text3389,
				ResourceIds2.text3390, ResourceIds2.text3391, ResourceIds2.text3392, ResourceIds2.text3393, ResourceIds2.text3394, ResourceIds2.text3395, ResourceIds2.text3396, ResourceIds2.text3397, ResourceIds2.text3398, ResourceIds2.text3399,
				ResourceIds2.text3400, ResourceIds2.text3401, ResourceIds2.text3402, ResourceIds2.text3403, ResourceIds2.text3404, ResourceIds2.text3405, ResourceIds2.text3406, ResourceIds2.text3407, ResourceIds2.text3408, ResourceIds2.text3409,
				ResourceIds2.text3410, ResourceIds2.text3411, ResourceIds2.text3412, ResourceIds2.text3413, ResourceIds2.text3414, ResourceIds2.text3415, ResourceIds2.text3416, ResourceIds2.text3417, ResourceIds2.text3418, ResourceIds2.text3419,
				ResourceIds2.text3420, ResourceIds2.text3421, ResourceIds2.text3422, ResourceIds2.text3423, ResourceIds2.text3424, ResourceIds2.text3425, ResourceIds2.text3426, ResourceIds2.text3427, ResourceIds2.text3428, ResourceIds2.text3429,
				ResourceIds2.text3430, ResourceIds2.text3431, ResourceIds2.text3432, ResourceIds2.text3433, ResourceIds2.text3434, ResourceIds2.text3435, ResourceIds2.text3436, ResourceIds2.text3437, ResourceIds2.text3438, ResourceIds2.text3439,
				ResourceIds2.text3440, ResourceIds2.text3441, ResourceIds2.text3442, ResourceIds2.text3443, ResourceIds2.text3444, ResourceIds2.text3445, ResourceIds2.text3446, ResourceIds2.text3447, ResourceIds2.text3448, ResourceIds2.text3449,
				ResourceIds2.text3450, ResourceIds2.text3451, ResourceIds2.text3452, ResourceIds2.text3453, ResourceIds2.text3454, ResourceIds2.text3455, ResourceIds2.text3456, ResourceIds2.text3457, ResourceIds2.text3458, ResourceIds2.text3459,
				ResourceIds2.text3460, ResourceIds2.text3461, ResourceIds2.text3462, ResourceIds2.text3463, ResourceIds2.text3464, ResourceIds2.text3465, ResourceIds2.text3466, ResourceIds2.text3467, ResourceIds2.text3468, ResourceIds2.text3469,
				ResourceIds2.text3470, ResourceIds2.text3471, ResourceIds2.text3472, ResourceIds2.text3473, ResourceIds2.text3474, ResourceIds2.text3475, ResourceIds2.text3476, ResourceIds2.text3477, ResourceIds2.text3478, ResourceIds2.text3479,
				ResourceIds2.text3480, ResourceIds2.text3481, ResourceIds2.text3482, ResourceIds2.text3483, ResourceIds2.text3484, ResourceIds2.text3485, ResourceIds2.text3486, ResourceIds2.text3487, ResourceIds2.text3488, ResourceIds2.text3489,
				ResourceIds2.text3490, ResourceIds2.text3491, ResourceIds2.text3492, ResourceIds2.text3493, ResourceIds2.text3494, ResourceIds2.text3495, ResourceIds2.text3496, ResourceIds2.text3497, ResourceIds2.text3498, ResourceIds2.text3499,
				ResourceIds2.text3500, ResourceIds2.text3501, ResourceIds2.text3502, ResourceIds2.text3503, ResourceIds2.text3504, ResourceIds2.text3505, ResourceIds2.text3506, ResourceIds2.text3507, ResourceIds2.text3508, ResourceIds2.text3509,
				ResourceIds2.text3510, ResourceIds2.text3511, ResourceIds2.text3512, ResourceIds2.text3513, ResourceIds2.text3514, ResourceIds2.text3515, ResourceIds2.text3516, ResourceIds2.text3517, ResourceIds2.text3518, ResourceIds2.text3519,
				ResourceIds2.text3520, ResourceIds2.text3521, ResourceIds2.text3522, ResourceIds2.text3523, ResourceIds2.text3524, ResourceIds2.text3525, ResourceIds2.text3526, ResourceIds2.text3527, ResourceIds2.text3528, ResourceIds2.text3529,
				ResourceIds2.text3530, ResourceIds2.text3531, ResourceIds2.text3532, ResourceIds2.text3533, ResourceIds2.text3534, ResourceIds2.text3535, ResourceIds2.text3536, ResourceIds2.text3537, ResourceIds2.text3538, ResourceIds2.text3539,
				ResourceIds2.text3540, ResourceIds2.text3541, ResourceIds2.text3542, ResourceIds2.text3543, ResourceIds2.text3544, ResourceIds2.text3545, ResourceIds2.text3546, ResourceIds2.text3547, ResourceIds2.text3548, ResourceIds2.text3549,
				ResourceIds2.text3550, ResourceIds2.text3551, ResourceIds2.text3552, ResourceIds2.text3553, ResourceIds2.text3554, ResourceIds2.text3555, ResourceIds2.text3556, ResourceIds2.text3557, ResourceIds2.text3558, ResourceIds2.text3559,
				ResourceIds2.text3560, ResourceIds2.text3561, ResourceIds2.text3562, ResourceIds2.text3563, ResourceIds2.text3564, ResourceIds2.text3565, ResourceIds2.text3566, ResourceIds2.text3567, ResourceIds2.text3568, ResourceIds2.text3569,
				ResourceIds2.text3570, ResourceIds2.text3571, ResourceIds2.text3572, ResourceIds2.text3573, ResourceIds2.text3574, ResourceIds2.text3575, ResourceIds2.text3576, ResourceIds2.text3577, ResourceIds2.text3578, ResourceIds2.text3579,
				ResourceIds2.text3580, ResourceIds2.text3581, ResourceIds2.text3582, ResourceIds2.text3583, ResourceIds2.text3584, ResourceIds2.text3585, ResourceIds2.text3586, ResourceIds2.text3587, ResourceIds2.text3588, ResourceIds2.text3589,
				ResourceIds2.text3590, ResourceIds2.text3591, ResourceIds2.text3592, ResourceIds2.text3593, ResourceIds2.text3594, ResourceIds2.text3595, ResourceIds2.text3596, ResourceIds2.text3597, ResourceIds2.text3598, ResourceIds2.text3599
		};

		// activity is inherited from GameHost. Its Resources object resolves the string ids in the
		// loop below. It must be available by the time this line runs, which is after every sound
		// and BGM has loaded.
		Resources r = activity.getResources();

		// Looks up every string id once, from index 3599 down to index 0. Any id with no string
		// behind it makes Resources.getString throw Resources.NotFoundException, so a bad id fails
		// loadAssets here, when the scene loads, not later when that text is first shown. Because
		// the walk runs backwards, the highest-indexed bad id is the one reported. Ids below it
		// are then not looked up in this pass. The bounds come from rIds.length, so adding or
		// removing entries needs no other change. The array holds 3600 ids (text0000 to text3599),
		// so the loop makes 3600 calls.
		for(int i = rIds.length -1; i>=0; i--) {
			// The returned String is not stored. The call only matters for its side of resolving
			// the id, including the exception on a missing one. Moving it out of loadAssets would
			// also move the point where such an exception is raised.
			r.getString(rIds[i]);
		}
	}
}
