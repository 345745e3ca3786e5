/*
 * Mutable record of an exercise: name, small and large image paths, length and difficulty.
 */
package com.mellavo.abworkoutchallenge.data;

public class Exercise {
	private String exerciseName;
	private String exerciseSmallImagePath;
	private String exerciseLargeImagePath;
	private int exerciseLength;
	private int exerciseDifficulty;
	
	/**
	 * Length and difficulty stay 0 with this constructor.
	 */
	public Exercise(String name, String imagePath, String largeImagePath) {
		this.exerciseName = name;
		this.exerciseSmallImagePath = imagePath;
		this.exerciseLargeImagePath = largeImagePath;
	}
	
	/**
	 * The small image path stays null with this constructor.
	 */
	public Exercise(String name, String largeImagePath, int length, int difficulty) {
		this.exerciseName = name;
		this.exerciseLargeImagePath = largeImagePath;
		this.exerciseLength = length;
		this.exerciseDifficulty = difficulty;
	}
	
	public String getExerciseName() {
		return exerciseName;
	}
	/**
	 * Setters let either constructor's missing fields be filled in later.
	 */
	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
	}
	public int getExerciseLength() {
		return exerciseLength;
	}
	public void setExerciseLength(int exerciseLength) {
		this.exerciseLength = exerciseLength;
	}
	public int getExerciseDifficulty() {
		return exerciseDifficulty;
	}
	public void setExerciseDifficulty(int exerciseDifficulty) {
		this.exerciseDifficulty = exerciseDifficulty;
	}
	public String getExerciseSmallImagePath() {
		return exerciseSmallImagePath;
	}
	public void setExerciseSmallImagePath(String exerciseSmallImagePath) {
		this.exerciseSmallImagePath = exerciseSmallImagePath;
	}

	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}

	public void setExerciseLargeImagePath(String exerciseLargeImagePath) {
		this.exerciseLargeImagePath = exerciseLargeImagePath;
	}	
}
