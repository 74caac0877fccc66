/*
 * Supplies UI strings and resource paths for the whole program from one XML properties file,
 * chosen by game code and language. setLang and setGameName fill static fields. init then builds
 * the file name from them and loads it through the current resource manager. getLabel reads each
 * constant's entry by its name. All constants share one static Properties object, so only one game
 * and language are active at a time, and calling init again replaces every label. Callers must run
 * init before any getLabel, and must set the resource manager before init.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * getLabel uses each constant's name() as the key in the loaded labels file, so renaming a
 * constant means renaming that key in every labels file. Constants whose name contains PATH also
 * get the resource manager's path prefix.
 */
public enum Labels {
	TWINREADER_APP("ui.AlreDex_EN", "ui.AlreDex_PL"), 
	TEXT_PRESENTER_TITLE("ui.Text Presenter_EN", "ui.Prezenter Tekstu_PL"), 
	INFO_TITLE("ui.Message_EN", "ui.Informacja_PL"), 
	WORD_COUNT_LABEL("ui.Word count : _EN", "ui.Liczba słów : _PL"),
	TEST_TEXT_COUNT_LABEL("ui.Test text count : _EN", "ui.Ilość tekstów testowych : _PL"),
	FACTORY_OF_WORDS_PATH("mainFrame./resources/commons/texts/en/WordsFactory.xml_EN", "mainFrame./resources/commons/texts/pl/FabrykaSlow.xml_PL"), 
	FACTORY_OF_ST_WORDS_PATH("speedTyping./resources/speedtyping/texts/en/WordsFactory.xml_EN", "speedTyping./resources/speedtyping/texts/pl/FabrykaSlow.xml_PL"), 
	FACTORY_OF_TT_WORDS_PATH("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN", "speedTyping./resources/typingtetris/texts/pl/FabrykaSlow.xml_PL"), 
	DEFAULT_WORDS_FACTORY("commons.The words has not been properly initialized_EN", "commons.Słowa nie zostały poprawnie zainicjowane._PL"),
	TEXT_MODEL_BORDERS_TITLE("ui. Text_EN", "ui. Tekst_PL"), 
	TEXT_IN_COLUMNS_RADIO_BUTTON("ui. in column(s)_EN", "ui. w kolumnach_PL"), 
	TEXT_IN_CELL_RADIO_BUTTON("ui. in cell_EN", "ui. w komórce_PL"),
	DISPLAY_MODE_BORDERS_TITLE("ui. Display mode_EN", "ui. Tryb wyświetlania_PL"), 
	DISPLAY_AROUND_WORD_RADIO_BUTTON("ui. word_EN", "ui. słowo_PL"), 
	DISPLAY_AROUND_CELL_RADIO_BUTTON("ui. cell_EN", "ui. komórka_PL"),
	DEFAULT_SLIDER_LABEL("ui. Slider_EN", "ui. Suwak_PL"), 
	READING_SPEED_SLIDER_LABEL("ui. Reading speed_EN", "ui. Prędkość czytania_PL"), 
	COLUMN_WIDTH_SLIDER_LABEL("ui. Column width_EN", "ui. Szerokość kolumny_PL"), 
	COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN", "ui. Ilość kolumn_PL"),
	FONT_SIZE_SLIDER_LABEL("ui. Font size_EN", "ui. Rozmiar czcionki_PL"),
	TEXT_FILE_PROBLEM_OCCURS_EXCEPTION("ui. Problem with text file occurs._EN", "ui. Wystąpił problem z plikiem tekstowym._PL"),
	IO_EXCEPTION_MESSAGE("ui. Problem with file occurs._EN", "ui. Wystąpił problem z plikiem._PL"),
	PROPERTIES_FILE_NOT_FOUND_EXCEPTION("configuration. Properties file not found._EN", "configuration. Nie znalezion pliku properties._PL"), 
	PROPERTIES_FILE_PROBLEM_EXCEPTION("configuration. Problem with properties file occurs._EN", "configuration. Wystąpił problem z plikiem properties._PL"),
	SCREEN_SLIDER_STATE_CHANGED("controller.SCREEN_SLIDER_STATE_CHANGED_EN", "controller.SCREEN_SLIDER_STATE_CHANGED_PL"),
	STARTING_PLAYER_TEXT_PATH("mainFrame./resources/texts/howToUseFR_EN.txt_EN", "mainFrame./resources/texts/howToUseFR_PL.txt_PL"),
	PAUSED_DATA("speedTesterTable. \n\n\n\n\n  ---  PAUSED --- _EN", "speedTesterTable. \n\n\n\n\n  ---  PAUZA --- _PL"),
	USER_READING_TIME_LABEL("speedTesterResult. Reading time:_EN", "speedTesterResult. Czas czytania:_PL"),
	USER_READING_SPEED_WPM_LABEL("speedTesterResult. Reading speed (words per minute):_EN", "speedTesterResult. Prędkość czytania (słowa na minutę):_PL"),
	UESR_UNDERSTANDING_LABEL("speedTesterResult. Understanding:_EN", "speedTesterResult. Zrozumienie:_PL"),
	PERCENT("speedTesterResult.%_EN", "speedTesterResult.%_PL"),
	SECOND("speedTesterResult.s._EN", "speedTesterResult.s._PL"), 
	DEFAULT_QUESTION("speedTesterResult.The generated file is invalid_EN", "speedTesterResult.Niewłaściwy plik._PL"),
	DEFAULT_ANSWER("speedTesterResult.The generated file is invalid_EN", "speedTesterResult.Niewłaściwy plik._PL"),
	DEFAULT_TEST_TEXT("speedTesterResult.The test text has not been properly initialized_EN", "speedTesterResult.Testowy tekst nie został poprawnie zainicjowany._PL"),
	SCHULTZ_COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN", "ui. Ilość kolumn_PL"), 
	SCHULTZ_ROW_COUNT_SLIDER_LABEL("ui. Row count_EN", "ui. Ilość wierszy_PL"),
	RESOLVING_TIME_LABEL("ui.Time : _EN", "ui.Czas : _PL"),
	ACTUAL_CELL_TO_CLICK_LABEL("ui.Next number : _EN", "ui.Kolejna liczba : _PL"),
	PYRAMID_OF_WORDS_MIN_LENGTH_LABEL("pyramidOfWords. Minimum length_EN", "pyramidOfWords. Minimalna długość_PL"), 
	PYRAMID_OF_WORDS_MAX_LENGTH_LABEL("pyramidOfWords. Maximum length_EN", "pyramidOfWords. Maksymalna długość_PL"),
	DEFAULT_FIELD_OF_VIEW("fieldOfView.The field of view has not been properly initialized_EN", "fieldOfView.Pole widzenia nie zostało poprawnie zainicjowane._PL"), 
	FIELD_OF_VIEW_WIDTH_LABEL("fieldOfView. Field of view width_EN", "fieldOfView. Długość pola widzenia_PL"), 
	FIELD_OF_VIEW_ROW_COUNT_LABEL("fieldOfView. Row count_EN", "fieldOfView. Ilość wierszy_PL"), 
	FIELD_OF_VIEW_CHARACTER_COUNT_LABEL("fieldOfView. Character count_EN", "fieldOfView. Ilość znaków_PL"),
	FIELD_OF_VIEW_START_MESSAGE("fieldOfView. Set starting values and press play_EN", "fieldOfView. Ustaw warunki początkowe i kliknij play_PL"),
	FIELD_OF_VIEW_DISPLAY_TIME_LABEL("fieldOfView. Display time_EN", "fieldOfView. Czas wyświetlania_PL"), 
	FIELD_OF_VIEW_CLICKED_VIEW_LABEL("fieldOfView. Test: _EN", "fieldOfView. Test: _PL"),
	FIELD_OF_VIEW_INITIAL_MESSAGE_LABEL("fieldOfView.-- Set initial conditions -- _EN", "fieldOfView.-- Ustaw warunki początkowe -- _PL"),
	FIELD_OF_VIEW_CHOOSE_CORRECT_ANSWER_MESSAGE_LABEL("fieldOfView.-- Click correct answers -- _EN", "fieldOfView.-- Kliknij właściwe odpowiedzi -- _PL"),
	FIELD_OF_VIEW_TEST_NUMBER_OF_CORRECT_ANSWERS("fieldOfView. Number of correct answers: _EN", "fieldOfView. Ilość poprawnych odpowiedzi: _PL"),
	FIELD_OF_VIEW_TEST_NUMBER_OF_WRONG_ANSWERS("fieldOfView. Number of incorrect answers: _EN", "fieldOfView. Ilość niepoprawnych odpowiedzi: _PL"),
	FIELD_OF_VIEW_TEST_SCORE("fieldOfView. Score: _EN", "fieldOfView. Wynik: _PL"),
	SPEED_TYPING_TEST_NUMBER_OF_CORRECT_ANSWERS("speedTyping. correct words/min: _EN", "speedTyping. poprawne słowa/min: _PL"),
	SPEED_TYPING_TEST_NUMBER_OF_INCORRECT_ANSWERS("speedTyping. incorrect words/min: _EN", "speedTyping. niepoprawne słowa/min: _PL"),
	SPEED_TYPING_TEST_NUMBER_OF_TYPED_CHARACTERS("speedTyping. typed characters/min: _EN", "speedTyping. wpisane znaki/min: _PL"),
	SPEED_TYPING_TEST_WORDS_PER_MINUTE("speedTyping. words/min: _EN", "speedTyping. słowa/min: _PL"),
	SPEED_TYPING_TEST_REMAINING_TIME("speedTyping. remaining time: _EN", "speedTyping. pozostały czas: _PL"), 
	INIT_WORDS_PER_MINUTE_LABEL("speedTyping.--_EN", "speedTyping.--_PL"),
	GAME_NAME_TYPING_TETRIS("typingTetris.TT_EN", "typingTetris.TT_PL"), 
	INCORRECT_NICKNAME_LENGTH("typingTetris.Nickname must be between 5 and 30 characters_EN", "typingTetris.Nick musi składać się conajmniej z 5 a mniej niż 30 znaków_PL"),
	AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS("typingTetris.You must complete at least one level to save your scores_EN", "typingTetris.Musisz przejść co najmniej jeden poziom, aby zapisać swoje wyniki_PL"),
	DEFAULT_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN", "typingTetris.typingtetris/smallBomb.png_PL"), 
	SMALL_BOMB_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN", "typingTetris.typingtetris/smallBomb.png_PL"), 
	MEDIUM_BOMB_PNG_PATH("typingTetris.typingtetris/mediumBomb.png_EN", "typingTetris.typingtetris/mediumBomb.png_PL"), 
	LARGE_BOMB_PNG_PATH("typingTetris.typingtetris/largeBomb.png_EN", "typingTetris.typingtetris/largeBomb.png_PL"), 
	MEGA_BOMB_PNG_PATH("typingTetris.typingtetris/megaBomb.png_EN", "typingTetris.typingtetris/megaBomb.png_PL"),
	DEFAULT_NW_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN", "typingTetris.typingtetris/smallBomb.png_PL"), 
	SMALL_BOMB_NW_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN", "typingTetris.typingtetris/smallBomb.png_PL"), 
	MEDIUM_BOMB_NW_PNG_PATH("typingTetris.typingtetris/mediumBomb.png_EN", "typingTetris.typingtetris/mediumBomb.png_PL"), 
	LARGE_BOMB_NW_PNG_PATH("typingTetris.typingtetris/largeBomb.png_EN", "typingTetris.typingtetris/largeBomb.png_PL"), 
	MEGA_BOMB_NW_PNG_PATH("typingTetris.typingtetris/megaBomb.png_EN", "typingTetris.typingtetris/megaBomb.png_PL"),
	HS_PLAYER("typingTetris.Player_EN", "typingTetris.Gracz_PL"),
	HS_RANK("typingTetris.Rank_EN", "typingTetris.Pozycja_PL"),
	HS_NICKNAME("typingTetris.Nick_EN", "typingTetris.Nick_PL"),
	HS_SCORE("typingTetris.Score_EN", "typingTetris.Wynik_PL"),
	HS_GAME_LEVEL("typingTetris.Level_EN", "typingTetris.Poziom_PL"),
	HS_CORRECT_CHARS_PER_MIN("typingTetris.Correct chars/min_EN", "typingTetris.Poprawne znaki/min_PL"),
	HS_CORRECT_WORDS_PER_MIN("typingTetris.Correct words/min_EN", "typingTetris.Poprawne słowa/min_PL"),
	HS_CORRECT_CHARS("typingTetris.Correct chars_EN", "typingTetris.Poprawne znaki_PL"),
	HS_CORRECT_WORDS("typingTetris.Correct words_EN", "typingTetris.Poprawne słowa_PL"),
	HS_GAME_DATE("typingTetris.Game date_EN", "typingTetris.Data gry_PL"),
	PRESS_PLAY_LABEL("typingTetris.Press play to start_EN", "typingTetris.Naciśnij play aby zagrać_PL"), 
	ENTER_NICK_LABEL("typingTetris.Enter your nickname_EN", "typingTetris.Podaj twój nick_PL"),
	HIGH_SCORE_LABEL("typingTetris.High score_EN", "typingTetris.Najlepsze wyniki_PL"),
	SCORE_LABEL("typingTetris.Score_EN", "typingTetris.Wynik_PL"),
	LEVEL_SLIDER_LABEL("typingTetris.Level_EN", "typingTetris.Poziom_PL"), 
	TTNPC_MODE("typingTetris.NOT USED_EN", "typingTetris.bez polskich znaków_PL"), 
	TTPC_MODE("typingTetris.NOT USED", "typingTetris.z polskimi znakami_PL"), 
	FACTORY_OF_TTNPC_WORDS_PATH("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN", "speedTyping./resources/typingtetris/texts/pl/FabrykaSlowBezPolZnak.xml_PL"),
	SECURITY_EXCEPTION_LABEL("typingTetris.You must accept certificate to see online high score_EN", "typingTetris.Aby zobaczyć wyniki online należy zaakceptować certyfikat_PL"),
	DATABASE_EXCEPTION_LABEL("typingTetris.There is a problem with access high scores database_EN", "typingTetris.Wystąpił problem z dostępem do bazy danych najlepszych wyników_PL");
	/**
	 * These are the language codes stored in lang; init lowercases the whole file name, so EN
	 * selects a file ending in _en.xml.
	 */
	public static final String ENGLISH_LANG = "EN";
	public static final String POLISH_LANG = "PL";
	public static final String IMAGE_RES = "/resources/images/";
	
	/**
	 * Defaults to English until setLang is called. Only init reads it, so a later change has no
	 * effect until init runs again.
	 */
	private static String lang = ENGLISH_LANG;
	/**
	 * The game code spliced into the labels file name. It has no default, so if init runs before
	 * setGameName the name contains the literal text null, e.g. labels_null_en.xml.
	 */
	private static String gameName;
	private String[] values;
	/**
	 * Created and filled by init and null until then, so calling getLabel before init throws
	 * NullPointerException.
	 */
	private static Properties properties;
	
	/**
	 * Keeps the varargs array as passed; every constant above passes two strings, with the English
	 * text first.
	 */
	Labels(String... values){
		this.values = values;
	}
	
	/**
	 * properties is replaced with a fresh object before loading, so a failed load leaves an empty
	 * set rather than the previous game's or language's labels.
	 */
	public static void init(){
		properties = new Properties();
		try {
			// The File is built only so its absolute path can be logged, which shows the working
			// directory that relative paths resolve against.
			File file = new File("test");
			FrLogger.debug("PATH="+file.getAbsolutePath());
			// Example: gameName TT and lang EN give labels_TT_EN.xml, which the next line
			// lowercases to labels_tt_en.xml.
			String labelsFileName = "labels_"+gameName+"_"+lang+".xml";
			labelsFileName = labelsFileName.toLowerCase();
			FrLogger.debug("Befooore Properties="+properties);
			// The stream comes from whichever resource manager ResourceManagerFactory currently
			// holds, so setActualResManager must be called before init.
			InputStream labelsInputStream = ResourceManagerFactory.getInstance().getActualResManager().getLabelsInputStream(labelsFileName);
			properties.loadFromXML(labelsInputStream);
		} catch (FileNotFoundException e) {
			Utils.showErrorMessage(null, "Problem with labels file occurs");
		} catch (InvalidPropertiesFormatException e1) {
			Utils.showErrorMessage(null, "Problem with labels file occurs");
		} catch (IOException e) {
			Utils.showErrorMessage(null, "Problem with labels file occurs");
		}
	}
	
	public static String getLang() {
		return lang;
	}
	/**
	 * Accepts any string, including null, for example from a missing applet parameter; init would
	 * splice that into the file name as the text null.
	 */
	public static void setLang(String lang) {
		Labels.lang = lang;
	}
	
	/**
	 * If this constant's key is missing from the loaded file, property is null and the substring
	 * call throws NullPointerException, so every constant needs an entry in each labels file.
	 */
	public String getLabel(){
		String property = properties.getProperty(name());
		FrLogger.debug("NAME="+name());
		FrLogger.debug("NAME_VALUE="+property);
		// the label text follows the "#.#" separator
		String label = property.substring(property.indexOf("#.#")+3, property.length());
		// This is a substring match on the constant name, so FACTORY_OF_WORDS_PATH,
		// STARTING_PLAYER_TEXT_PATH and every PNG_PATH constant get the resource manager's prefix
		// prepended. Other labels are returned as stored.
		if(name().contains("PATH")){
			label = ResourceManagerFactory.getInstance().getActualResManager().getPathPrefix()+label;
			FrLogger.debug("label"+label);
		}
		FrLogger.debug(label);
		return label;
	}

	/**
	 * Must be called before init; the applet passes GameNames.TYPING_TETRIS.getGameName(), which
	 * is TT.
	 */
	public static void setGameName(String gameName) {
		Labels.gameName = gameName;
	}
}
