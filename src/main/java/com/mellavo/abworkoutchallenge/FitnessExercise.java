/*
 * Wraps an exercise array that randomize shuffles in place with a Fisher-Yates pass; nextExercise
 * then walks it from the first slot and wraps after the last, so extra calls repeat the order.
 */
package com.mellavo.abworkoutchallenge;

import com.mellavo.abworkoutchallenge.data.Exercise;

import java.util.Random;

// holds the exercises and hands them out in shuffled order

public class FitnessExercise {
	private Exercise[] exercises;
	private int index = -1;
	private Random random = new Random();

	public FitnessExercise(Exercise[] exercises) {
		this.exercises = exercises;
	}

	public Exercise nextExercise() {
		index++;
		// index starts at -1, so the first call returns slot 0.
		if (index == exercises.length) {
			index = 0;
		}
		return exercises[index];
	}
	
	public int nbrOfExercises() {
		return exercises.length;
	}
	
	public void randomize() {
		for (int i = exercises.length - 1; i > 0; i--) {
	        int swapPos=random.nextInt(i+1);
			Exercise temp = exercises[i];
	        exercises[i] = exercises[swapPos];
	        exercises[swapPos]=temp;
		}		
	}	
}
