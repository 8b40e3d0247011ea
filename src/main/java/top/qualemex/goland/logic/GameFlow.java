package top.qualemex.goland.logic;

import com.badlogic.gdx.Gdx;

import app.dialog.QuestDialog;
import app.dialog.YesNoQuestDialog;
import app.events.CompassUpdateEvent;
import app.events.LocationEvent;
import app.events.LocationRefreshEvent;
import app.events.QuestMarkersEvent;
import app.game.SoundEffect;
import app.ui3.MainScreen2;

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
	 * MainScreen2 instances.
	 */
	public static void openMainMenu() {
		if (GameAssets.bitmapFonts.find("MAIN") != null) {
			GameAssets.bitmapFonts.show("MAIN");
		} else {
			GameAssets.bitmapFonts.add(new MainScreen2(), "MAIN");
		}
		GameAssets.labelFonts.show("LOCATION");
		// Pops every chatFonts entry; openStartScreen pops only one.
		while (GameAssets.chatFonts.size() > 0)
			GameAssets.chatFonts.pop();
	}

	public static void openStartScreen() {
		Gdx.d.o(false);
		if (GameAssets.chatFonts.size() > 0) {
			GameAssets.chatFonts.pop();
		}
		if (GameAssets.bitmapFonts.find("START") != null) {
			GameAssets.bitmapFonts.show("START");
		} else {
			GameAssets.bitmapFonts.add(new MainScreen(), "START");
		}
	}
	
	/**
	 * Shows the training message and returns false when the session has no active timer.
	 */
	public static boolean checkTrainingDone() {
		boolean done = AppState.GameController.getClient().getSession().hasActiveTimer();
		if (!done) {
			QuestDialog.showInfo(2, "Прежде чем участвовать в дуэлях необходимо закончить обучение");
		}
		return done;
	}
	
	public static long getBalance() {
		return AppState.GameController.getClient().getSession().userId;
	}
	
	/**
	 * Startup packets run first, so session state is seeded before the main menu and character
	 * select open.
	 */
	public static void startNewGame() {
		GameFlow.sendStartupPackets();
		GameFlow.openMainMenu();
		GameAssets.labelFonts.open(new CharacterSelectScreen());
	}

	/**
	 * False when no BANK_BUYBACK packet has been registered yet; otherwise true if the bank has
	 * something pending or the buyback list is not empty.
	 */
	public static boolean hasPendingBuyback() {
		if (AppState.GameController.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK) == null) {
			return false;
		} else {
			BankBuyback packet = (BankBuyback) AppState.GameController.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK);
			return AppState.GameController.getClient().getBank().hasPending() || !packet.buybackList.isEmpty();
		}
	}
	
	public static boolean isReadyToPlay() {
		return AppState.GameController.isConnected() && GameAssets.isLoaded() && AppState.session.isReady();
	}
	
	/**
	 * Id 0 opens registration and returns, after the click sound but before any packet or
	 * selection change.
	 */
	public static void onLocationSelected(int locationId) {
		SoundEffect.BUTTON.play(0.3f);
		
		if (locationId == 0) {
			GameAssets.labelFonts.open(new RegisterScreen());
			return;
		}
		
		// LocationEnter is sent only when neither locationId nor the currently selected hero's id
		// is in the hero list. The check runs before select(locationId), so it sees the previous
		// selection.
		if (!AppState.GameController.getClient().getSession().getHeroes().contains(locationId)
				&& !AppState.GameController.getClient().getSession().getHeroes().contains(AppState.GameController.getClient().getSession().getHeroes().getSelected().getId())) {
			AppState.GameController.send(new LocationEnter(locationId));
		} else {
			AppState.GameController.send(new LocationNotify(locationId));
			EventBus.getDefault().post(new LocationRefreshEvent());
		}
		
		// The selection changes before the events are posted, so subscribers read the new
		// location.
		AppState.GameController.getClient().getSession().getHeroes().select(locationId);
		EventBus.getDefault().post(new LocationEvent());
		EventBus.getDefault().post(new QuestMarkersEvent());
		EventBus.getDefault().post(new CompassUpdateEvent());
		GameAssets.preloadPendingChats();
	}
	
	/**
	 * A dialog without a caption is answered at once with button 0 for the selected hero, and no
	 * dialog is shown.
	 */
	public static void handleDialogPacket(QuestPacket dialog) {
		if (dialog.caption == null || dialog.caption.isEmpty()) {
			AppState.GameController.send(new QuestButtonPressPacket(dialog.id, 0, AppState.GameController.getClient().getSession().getHeroes().selected.getId()));
			// A blank or null captionStarted queues nothing. Otherwise a local message box with
			// one Ok button, id 1, is added to the session queue.
			if (dialog.captionStarted != null && !dialog.captionStarted.trim().isEmpty()) {
				MsgBoxPacket messagebox = new MsgBoxPacket();
				messagebox.type = 0;
				messagebox.text = dialog.captionStarted;
				// buttonIds, buttonLabels and buttons describe the same single button and must
				// stay the same length.
				messagebox.buttonIds = new int[] { 1 };
				messagebox.buttonLabels = new String[] { "Ok" };
				messagebox.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Ok", SignalColor.GREEN) };
				messagebox.questGiver = dialog.questQiver;
				AppState.GameController.getClient().getSession().getPacketQueue().add(messagebox);
			}
		} else {
			GameAssets.bitmapFonts.showDialog(new YesNoQuestDialog(dialog));
		}
	}

	public static void handleDeath(TaskPacket dialog) {
		AppState.GameController.send(new QuestButtonPressPacket(dialog.getQuestId(), 0, AppState.GameController.getClient().getSession().getHeroes().selected.getId()));
	}
	
	/**
	 * These packets are handled locally against the client rather than sent, so they seed a level
	 * 1 hero with 15 of 15 health before the session waits.
	 */
	public static void sendStartupPackets() {
		InitConfPacket config = new InitConfPacket();
		config.name = "Вы";
		config.handle(AppState.GameController.getClient());
		
		StatusPacket status = new StatusPacket();
		status.level = 1;
		status.health = 15;
		status.healthMax = 15;
		status.handle(AppState.GameController.getClient());
		
		CharacterInfo info = new CharacterInfo();
		info.level = 1;
		info.handle(AppState.GameController.getClient());
		
		AppState.GameController.getClient().getSession().getHeroes().select(5);
		AppState.GameController.getClient().getSession().setWaiting(true);
	}
	
	/**
	 * Zeroing unreadCount first means repeated calls send at most one read packet and post the
	 * packet once.
	 */
	public static void collectReward(ContactPacket packet) {
		if (packet.unreadCount > 0) {
			packet.unreadCount = 0;
			AppState.GameController.send(new MailThreadReadPacket(packet.id));
			EventBus.getDefault().post(packet);
		}
	}
	
	/**
	 * Reuses FightHero as a carrier: level holds type and name holds desc, posted the same way as
	 * character info.
	 */
	public static void postNotification(int type, String desc) {
		FightHero active = new FightHero();
		active.level = type;
		active.name = desc;
		active.rank = 0;
		active.prestige = 0;
		active.bonus = 1;
		EventBus.getDefault().post(new FightHeroLeftPacket(active));
	}
	
	public static void refreshHeroInfo() {
		postCharacterInfo(false);
	}

	/**
	 * Posts a snapshot of the session's hero; weaponSpriteId is set only when a weapon is
	 * equipped, taking the first used id.
	 */
	public static void postCharacterInfo(boolean isBonus) {
		GameSession session = AppState.GameController.getClient().getSession();
		ItemStorage storage = session.getItemStorage();
		
		FightHero active = new FightHero();
		active.level = session.getMaxLevel();
		active.name = session.getPlayerName();
		active.rank = session.getRank();
		active.prestige = session.getPrestige();
		active.bonus = session.getBonus();
		active.isBonus = isBonus;

		CategoryStorage categoryStorage = storage.getGroup(EquipmentType.WEAPON);
		if (!categoryStorage.isUsedEmpty()) {
			active.weaponSpriteId = storage.getItem((Long) categoryStorage.getUsedIds().get(0)).template.spriteId;
		}

		EventBus.getDefault().post(new FightHeroLeftPacket(active));
	}

}
