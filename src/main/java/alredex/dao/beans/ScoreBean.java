/*
 * Mutable record of one finished game and its place in a ranking, filled by the high-score DAO
 * from query rows or by callers before an insert. The full constructor carries the game
 * statistics, and the short one sets only position, id, nickname and score. No constructor sets
 * currentPlayer, so it stays false until setCurrentPlayer is called.
 */
package alredex.dao.beans;

import java.sql.Date;

public class ScoreBean {

	/**
	 * rowNumber is the row's position in score order, while rank is shared by tied scores, so the
	 * two can differ: two tied top rows have rowNumber 1 and 2 but rank 1 and 1.
	 */
	private int rowNumber;
	private int rank;
	private int idGame;
	private String nickname;
	private Date gameDate;
	private int score;
	private int gameLevel;
	private int correctChars;
	private int correctWords;
	private int correctCharsPerMin;
	private int correctWordsPerMin;
	private String gameName;
	private String lang;
	private boolean currentPlayer;

	/**
	 * Parameters follow neither field order nor column order, and lang comes last; nine of them
	 * are int, so swapping two compiles silently.
	 */
	public ScoreBean(int correctChars, int correctCharsPerMin, int correctWords, int correctWordsPerMin, Date gameDate, int gameLevel,
			String gameName, int idGame, String nickname, int rank, int rowNumber, int score, String lang) {
		this.correctChars = correctChars;
		this.correctCharsPerMin = correctCharsPerMin;
		this.correctWords = correctWords;
		this.correctWordsPerMin = correctWordsPerMin;
		this.gameDate = gameDate;
		this.gameLevel = gameLevel;
		this.gameName = gameName;
		this.idGame = idGame;
		this.nickname = nickname;
		this.rank = rank;
		this.rowNumber = rowNumber;
		this.score = score;
		this.lang = lang;
	}

	/**
	 * Fields it doesn't take keep Java defaults: zero counts and level, and null date, game name
	 * and lang.
	 */
	public ScoreBean(int rowNumber, int rank, int idGame, String nickname, int score) {
		this.rowNumber = rowNumber;
		this.rank = rank;
		this.idGame = idGame;
		this.nickname = nickname;
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Widens the int field to long, so callers get a long even though setIdGame takes an int.
	 */
	public long getIdGame() {
		return idGame;
	}

	public int getScore() {
		return score;
	}

	public String getNickname() {
		return nickname;
	}

	public void setIdGame(int idGame) {
		this.idGame = idGame;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getRowNumber() {
		return rowNumber;
	}

	public Date getGameDate() {
		return gameDate;
	}

	public int getGameLevel() {
		return gameLevel;
	}

	public int getCorrectChars() {
		return correctChars;
	}

	public int getCorrectWords() {
		return correctWords;
	}

	public int getCorrectCharsPerMin() {
		return correctCharsPerMin;
	}

	public int getCorrectWordsPerMin() {
		return correctWordsPerMin;
	}

	public String getGameName() {
		return gameName;
	}

	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	public void setGameDate(Date gameDate) {
		this.gameDate = gameDate;
	}

	public void setGameLevel(int gameLevel) {
		this.gameLevel = gameLevel;
	}

	public void setCorrectChars(int correctChars) {
		this.correctChars = correctChars;
	}

	public void setCorrectWords(int correctWords) {
		this.correctWords = correctWords;
	}

	public void setCorrectCharsPerMin(int correctCharsPerMin) {
		this.correctCharsPerMin = correctCharsPerMin;
	}

	public void setCorrectWordsPerMin(int correctWordsPerMin) {
		this.correctWordsPerMin = correctWordsPerMin;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public boolean isCurrentPlayer() {
		return currentPlayer;
	}

	public void setCurrentPlayer(boolean currentPlayer) {
		this.currentPlayer = currentPlayer;
	}

	/**
	 * Lists only position, rank, id, nickname, score and currentPlayer, each followed by a colon,
	 * e.g. rowNumber=1:rank=1:idGame=7:nickname=x:score=90:isCurrent=false:
	 */
	@Override
	public String toString() {
		String answer = "";
		String delim = ":";
		answer += "rowNumber=" + rowNumber + delim;
		answer += "rank=" + rank + delim;
		answer += "idGame=" + idGame + delim;
		answer += "nickname=" + nickname + delim;
		answer += "score=" + score + delim;
		answer += "isCurrent=" + currentPlayer + delim;

		return answer;
	}

}
