/*
 * Static entry points that move the client between the screens, pages and popups held in
 * GameAssets, send packets over AppState.connection and announce changes on the default EventBus.
 * Several helpers feed packets straight into the local session instead of the network, so client
 * state can be seeded or messages shown without a server round trip. startNewGame chains
 * sendStartupPackets, openMainMenu and the character selection page in that order.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.Gdx;

import app.dialog.QuestDialog;
import app.dialog.YesNoQuestDialog;
import app.events.CompassUpdateEvent;
import events.LocationEvent;
import app.events.LocationRefreshEvent;
import app.events.QuestMarkersEvent;
import app.game.SoundEffect;
import app.ui3.InGameScreen;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.logic.packets.BankBuyback;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.FightHero;
import top.qualemex.goland.logic.packets.FightHeroLeftPacket;
import top.qualemex.goland.logic.packets.InitConfPacket;
import top.qualemex.goland.logic.packets.LocationEnter;
import top.qualemex.goland.logic.packets.LocationNotify;
import top.qualemex.goland.logic.packets.MailThreadReadPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.logic.packets.StatusPacket;
import top.qualemex.goland.logic.packets.TaskPacket;
import top.qualemex.goland.logic.packets.CharacterInfo;
import top.qualemex.goland.logic.storage.CategoryStorage;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.start.CharacterSelectScreen;
import top.qualemex.goland.start.MainScreen;
import top.qualemex.goland.start.RegisterScreen;

public abstract class GameFlow {
	
	/**
	 * Reuses the screen registered as MAIN if it exists, so repeated calls do not stack new
	 * InGameScreen instances.
	 */
	public static void openMainMenu() {
		if (GameAssets.screens.getScreen("MAIN") != null) {
			GameAssets.screens.backToScreen("MAIN");
		} else {
			GameAssets.screens.showNamed(new InGameScreen(), "MAIN");
		}
		// Resets the page stack to LOCATION whether MAIN was reused or created.
		GameAssets.pages.backToScreen("LOCATION");
		// Pops every popups entry; openStartScreen pops only one.
		while (GameAssets.popups.getStackSize() > 0)
			GameAssets.popups.flush();
	}

	public static void openStartScreen() {
		// Hides the soft keyboard first so it does not stay open over the start screen.
		Gdx.input.setOnscreenKeyboardVisible(false);
		// Dismisses only the top popup, through its back handling.
		if (GameAssets.popups.getStackSize() > 0) {
			GameAssets.popups.onBackPressed();
		}
		if (GameAssets.screens.getScreen("START") != null) {
			GameAssets.screens.backToScreen("START");
		} else {
			GameAssets.screens.showNamed(new MainScreen(), "START");
		}
	}
	
	public static boolean checkTrainingDone() {
		// An active timer on the session is taken as proof that training is finished.
		boolean done = AppState.connection.getSession().getLogic().hasActiveTimer();
		if (!done) {
			// Otherwise the player is told through an info dialog and false is returned.
			QuestDialog.showInfo(2, "Прежде чем участвовать в дуэлях необходимо закончить обучение");
		}
		return done;
	}
	
	public static long getUserId() {
		return AppState.connection.getSession().getLogic().userId;
	}
	
	public static void startNewGame() {
		GameFlow.sendStartupPackets();
		GameFlow.openMainMenu();
		// Shown last so it sits above the LOCATION page that openMainMenu returned to.
		GameAssets.pages.show(new CharacterSelectScreen());
	}

	public static boolean hasPendingBuyback() {
		// Without a cached BANK_BUYBACK packet nothing is pending; with one, a positive billing
		// cursor or a non-empty buyback list counts as pending.
		if (AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK) == null) {
			return false;
		} else {
			BankBuyback packet = (BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK);
			return AppState.connection.getSession().getBilling().getCursor() > 0 || !packet.buybackList.isEmpty();
		}
	}
	
	public static boolean isReadyToPlay() {
		return AppState.connection.isConnected() && GameAssets.isLoaded() && AppState.session.isReady();
	}
	
	public static void onLocationSelected(int locationId) {
		SoundEffect.BUTTON.play(0.3f);
		
		// Location 0 opens registration and leaves the current location unchanged.
		if (locationId == 0) {
			GameAssets.pages.show(new RegisterScreen());
			return;
		}
		
		// Checked before setCurrentLocation, so the current location here is still the previous
		// one. LocationEnter goes out only when both target and previous location are locked;
		// moving from an unlocked location to a locked one sends LocationNotify and refreshes.
		if (!AppState.connection.getSession().getLogic().getWorld().isUnlocked(locationId)
				&& !AppState.connection.getSession().getLogic().getWorld().isUnlocked(AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId())) {
			AppState.connection.send(new LocationEnter(locationId));
		} else {
			AppState.connection.send(new LocationNotify(locationId));
			EventBus.getDefault().post(new LocationRefreshEvent());
		}
		
		// The local current location changes in both branches, before markers, compass and
		// linked-location preloading follow it.
		AppState.connection.getSession().getLogic().getWorld().setCurrentLocation(locationId);
		EventBus.getDefault().post(new LocationEvent());
		EventBus.getDefault().post(new QuestMarkersEvent());
		EventBus.getDefault().post(new CompassUpdateEvent());
		GameAssets.preloadLinkedLocations();
	}
	
	public static void handleDialogPacket(QuestPacket dialog) {
		// A quest with no caption is accepted automatically with button 0 at the current location.
		if (dialog.caption == null || dialog.caption.isEmpty()) {
			AppState.connection.send(new QuestButtonPressPacket(dialog.questId, 0, AppState.connection.getSession().getLogic().getWorld().currentLocation.getId()));
			if (dialog.captionStarted != null && !dialog.captionStarted.trim().isEmpty()) {
				// The started text appears through a locally built message box with one green Ok
				// button, id 1, queued into the session's packet queue as if it came from the
				// server.
				MsgBoxPacket messagebox = new MsgBoxPacket();
				messagebox.id = 0;
				messagebox.text = dialog.captionStarted;
				messagebox.buttonsIds = new int[] { 1 };
				messagebox.buttonsLabels = new String[] { "Ok" };
				messagebox.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Ok", SignalColor.GREEN) };
				messagebox.questGiver = dialog.questQiver;
				AppState.connection.getSession().getLogic().getPacketQueue().enqueue(messagebox);
			}
		} else {
			// A captioned quest needs a yes/no answer, shown by replacing the current screen.
			GameAssets.screens.replaceScreen(new YesNoQuestDialog(dialog));
		}
	}

	public static void answerTask(TaskPacket dialog) {
		// Always answers with button 0.
		AppState.connection.send(new QuestButtonPressPacket(dialog.getQuestId(), 0, AppState.connection.getSession().getLogic().getWorld().currentLocation.getId()));
	}
	
	public static void sendStartupPackets() {
		// Each packet is handled directly by the session and none is sent, seeding a level 1
		// character with 15 of 15 health at location 5 and marking the session as waiting.
		InitConfPacket config = new InitConfPacket();
		config.name = "Вы";
		config.handle(AppState.connection.getSession());
		
		StatusPacket status = new StatusPacket();
		status.level = 1;
		status.health = 15;
		status.healthMax = 15;
		status.handle(AppState.connection.getSession());
		
		CharacterInfo info = new CharacterInfo();
		info.level = 1;
		info.handle(AppState.connection.getSession());
		
		AppState.connection.getSession().getLogic().getWorld().setCurrentLocation(5);
		AppState.connection.getSession().getLogic().setWaiting(true);
	}
	
	public static void markThreadRead(ContactPacket packet) {
		// Only threads with unread mail change, so repeat calls send nothing; the count is zeroed
		// before the packet is reposted so listeners see it as read.
		if (packet.newCount > 0) {
			packet.newCount = 0;
			AppState.connection.send(new MailThreadReadPacket(packet.id));
			EventBus.getDefault().post(packet);
		}
	}
	
	public static void postHeroPreview(int type, String desc) {
		// Placeholder left-side hero: type goes into level, desc into name, health 0 of 0.
		FightHero active = new FightHero();
		active.level = type;
		active.name = desc;
		active.health = 0;
		active.healthMax = 0;
		active.bonus = 1;
		EventBus.getDefault().post(new FightHeroLeftPacket(active));
	}
	
	public static void refreshHeroInfo() {
		postCharacterInfo(false);
	}

	public static void postCharacterInfo(boolean isBonus) {
		GameSession session = AppState.connection.getSession().getLogic();
		ItemStorage storage = session.getStorage();
		
		FightHero active = new FightHero();
		// The level field carries the race and bonus carries the player level, matching
		// postHeroPreview where level holds the type.
		active.level = session.getRace();
		active.name = session.getPlayerName();
		active.health = session.getHealth();
		active.healthMax = session.getMaxHealth();
		active.bonus = session.getLevel();
		active.enabled = isBonus;

		CategoryStorage categoryStorage = storage.getGroup(EquipmentType.WEAPON);
		// Only the first equipped weapon's image is used; with none equipped, weapon stays unset.
		if (!categoryStorage.isUsedEmpty()) {
			active.weapon = storage.getItem((Long) categoryStorage.getUsedIds().get(0)).thingType.imageId;
		}

		EventBus.getDefault().post(new FightHeroLeftPacket(active));
	}

}
