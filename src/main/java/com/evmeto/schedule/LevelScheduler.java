/*
 * Runs a fixed, tick-driven spawn script for fifteen levels and ends each level with a scripted
 * exit and clear bookkeeping. On each call, dispatchLevel picks one runLevelN routine from
 * GameState.currentLevel. Every routine first calls advanceStage, then runs the body for the
 * current stage, which increments tick and makes GameState.screen or GameState.spawner spawn calls
 * when tick reaches listed values. The static stage, tick and actionReady fields carry the
 * schedule between calls: a stage sets actionReady in its last case, and advanceStage then moves
 * stage on by one, resets tick and may add one spawner call at random. After stage 14 releases,
 * advanceStage instead clears GameState.enemyBullets, turns off fire and control, waits 100 calls
 * and moves the player ships to y -300; it then resets the schedule and calls recordLevelClear to
 * set level, group and all-group flags.
 */
package com.evmeto.schedule;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.GameState;

import java.util.Random;

/**
 * stage, tick and actionReady are static, so every instance and any other code that reads them
 * share one schedule, while random, roll and endDelay belong to each instance. Calling
 * dispatchLevel on two instances would step the same shared stage and tick from both, while each
 * keeps its own endDelay.
 */
public class LevelScheduler {
    // ── Static fields ──────────────────────────────────────────────────
    public static int stage;
    /**
     * Set to 0 when a stage is entered and incremented by the stage body before its switch, so the
     * call that enters a stage already sees tick 1. A case 10 therefore fires on the tenth call
     * spent in the stage, counting the entering call. A stage that releases at tick T lasts
     * exactly T calls when screen.count lets the next step happen at once.
     */
    public static int tick;
    /**
     * True once the running stage has finished its script and may be left. It starts true so the
     * very first call steps stage 0 to 1. Each stage body sets it only in its final case, and
     * advanceStage clears it again on each step below 14, so no stage can be skipped.
     */
    public static boolean actionReady;

    // ── Instance fields ─────────────────────────────────────────────────
    public Random random = new Random();
    /**
     * Holds the value drawn on the latest stage step, always in 0..99, and can still be read after
     * advanceStage returns until the next step overwrites it. Nothing is drawn during the
     * level-end branch, so the value drawn on entering stage 14 stays there throughout the exit.
     */
    public int roll;
    /**
     * Counts level-end calls that got past the early return. Java starts it at 0 and the
     * constructor does not set it. Only the win block resets it, so it keeps counting for as long
     * as the level end lasts.
     */
    public int endDelay;

    // ── Constructor ──────────────────────────────────────────────────────
    public LevelScheduler() {
        // Resets the shared schedule, so constructing any instance restarts stage 0 for every
        // reader of these fields. With actionReady true and tick 0, the first dispatchLevel
        // afterwards steps straight to stage 1, draws a roll and runs the stage-1 body with tick
        // 1, provided screen.count is not positive.
        stage = 0;
        tick = 0;
        actionReady = true;
        roll = 0;
    }

    // ── Dispatch ────────────────────────────────────────────────────────
    public void dispatchLevel() {
        // Only values 1 through 15 have a case and there is no default, so any other currentLevel
        // makes the call do nothing: advanceStage is not reached and stage, tick and endDelay stay
        // as they are. The level is read again on every call, so changing currentLevel partway
        // through keeps the current stage and tick but continues with another level's script from
        // that point.
        switch (GameState.currentLevel) {
            case 1 -> runLevel1();
            case 2 -> runLevel2();
            case 3 -> runLevel3();
            case 4 -> runLevel4();
            case 5 -> runLevel5();
            case 6 -> runLevel6();
            case 7 -> runLevel7();
            case 8 -> runLevel8();
            case 9 -> runLevel9();
            case 10 -> runLevel10();
            case 11 -> runLevel11();
            case 12 -> runLevel12();
            case 13 -> runLevel13();
            case 14 -> runLevel14();
            case 15 -> runLevel15();
        }
    }

    // ── Advance ─────────────────────────────────────────────────────────
    public void advanceStage() {
        // Runs at the top of every runLevelN call, before the stage body. It returns early while
        // the current stage has not released itself, or while screen.count is positive. The early
        // return only delays stage changes: the stage body after it still runs and still
        // increments tick. A held stage keeps counting past its last case, which is harmless
        // because no case matches there.
        if (!actionReady || GameState.screen.count > 0) return;
        // Also reached on every call of the level-end branch. Resetting tick there holds the
        // stage-14 body at tick 1 on each call, so its single spawn at tick 10, 100, 150 or 250
        // cannot fire a second time. This holds only while screen.count stays at or below zero. A
        // positive count skips this line and lets stage 14's tick climb again.
        tick = 0;
        // Stages 0 through 13 step up by one. Once stage 14 has released, every later call that
        // passes the early return lands in the level-end branch instead, because only the win
        // block lowers stage again.
        if (stage < 14) {
            stage++;
            // Cleared so the new stage must release itself before the next step. Without it,
            // actionReady would still be true from the stage just left, and the next call would
            // step again after running the new stage's body only once.
            actionReady = false;
            // Java's % keeps the sign of the dividend, so nextInt() % 100 lies in -99..99 and
            // Math.abs maps it to 0..99. Taking the remainder first keeps Math.abs away from
            // Integer.MIN_VALUE, whose absolute value stays negative. Example: nextInt() returning
            // -1234567 gives -67, then roll 67, which falls between both branches below and spawns
            // nothing.
            roll = Math.abs(random.nextInt() % 100);
            // The two branches cover 0..10 and 80..99, eleven and twenty of the hundred values, so
            // about 31 of every 100 stage steps make one spawner call here. A roll is drawn on
            // every step, including the step from 0 into stage 1 and the step into stage 14.
            if (roll <= 10) {
                GameState.spawner.spawn(3, 300.0f, -50.0f);
            } else if (roll >= 80) {
                GameState.spawner.spawn(4, 200.0f, -50.0f);
            }
            // Rolls of 90..99 have already taken the roll >= 80 branch, so in level 4 such a step
            // makes two spawner calls. The first float of the extra call is Math.abs(nextInt() %
            // 250) + 100, which lies in 100..349. For example, a remainder of -57 gives 157.
            if (GameState.currentLevel == 4 && roll >= 90) {
                GameState.spawner.spawn(5, Math.abs(random.nextInt() % 250) + 100, -100.0f);
            }
        } else if (stage >= 14) {
            tick = 0;
            // Both are written false on each level-end call, not only the first. Only the win
            // block turns them back on, so they stay off as long as no ship reaches -300.
            GameState.fireEnabled = false;
            GameState.controlEnabled = false;

            // Whatever these two flags held, both are false after these checks on every level-end
            // call. The guards only skip writing a value that is already false.
            if (GameState.extraLife) {
                GameState.extraLife = false;
            }
            if (GameState.slowMotion) {
                GameState.slowMotion = false;
            }

            // Every slot from 0 to capacity - 1 is set to null on each level-end call, so anything
            // put into the pool between calls is cleared again on the next one. capacity must not
            // exceed the length of bullets, or the loop throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < GameState.enemyBullets.capacity; i++) {
                if (GameState.enemyBullets.bullets[i] != null) {
                    GameState.enemyBullets.bullets[i] = null;
                }
            }

            // Only counts calls that get past the early return. While screen.count is positive,
            // the 100-call wait is paused.
            endDelay++;
            // For the first 99 level-end calls only the clearing above happens. From the 100th
            // call on, the player ships are moved each call.
            if (endDelay >= 100) {
                // The same rule as the bullet loop holds here: players.capacity must not exceed
                // the length of actors. Null slots are skipped, so when every slot is null,
                // neither the movement nor the win block below runs, and the level-end branch
                // repeats on each call.
                for (int i = 0; i < GameState.players.capacity; i++) {
                    if (GameState.players.actors[i] != null) {
                        // Moves each ship toward negative y by half the frame delta per call.
                        // Example: with a frame delta of 1.0, a ship at y = 100 needs 800 calls
                        // to reach -300.
                        GameState.players.actors[i].posY -= 0.5f * MainGame.getFrameDelta();
                        // The win block sits inside the loop. It runs once for every ship found
                        // at or below -300 during this pass. Each run repeats the scene call and
                        // recordLevelClear, and the loop keeps going after the reset.
                        if (GameState.players.actors[i].posY <= -300.0f) {
                            Globals.scenes.findItem("win").show(true);
                            // levelWon is set here and nowhere else in this class, and nothing in
                            // this class clears it.
                            GameState.levelWon = true;
                            // Overwrites any pauseToggles set earlier by the level 1 script (33 or
                            // 55). Those values only matter to code that reads pauseToggles before
                            // this point.
                            GameState.pauseToggles = 1;
                            // With stage 0 and actionReady true, the next call that passes the
                            // early return steps straight into stage 1 with a fresh roll. It
                            // replays whatever script currentLevel selects at that point.
                            // Resetting endDelay makes a later level end wait the full 100 calls
                            // again.
                            stage = 0;
                            tick = 0;
                            endDelay = 0;
                            actionReady = true;
                            // These are the only lines that turn fire and control back on, so both
                            // stay off for the whole exit until some ship crosses -300.
                            GameState.fireEnabled = true;
                            GameState.controlEnabled = true;
                            // unlockedBonus is true after this step whatever it held. The guard
                            // only skips a write that would change nothing.
                            if (!GameState.unlockedBonus) {
                                GameState.unlockedBonus = true;
                            }
                            // Called after the counters are reset. This method does not change
                            // currentLevel, so the level credited is the one whose script has just
                            // ended.
                            recordLevelClear();
                        }
                    }
                }
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 1
    // ════════════════════════════════════════════════════════════════════
    public void runLevel1() {
        // Runs before the stage checks, so a released stage is left on the next call and the new
        // stage's body runs on that same call with tick 1. In level 1, the stage lengths 280, 160,
        // 60, 10, 10, 10, 210, 110, 160, 160, 160, 10, 10 and 10 add up to 1360 calls before the
        // level-end branch can begin, and more if screen.count delays any step.
        advanceStage();
        // The first spawn comes 130 calls in, then one every 50 calls, and the fourth, at tick
        // 280, also releases. The first float alternates between 540 and -100 while the second
        // steps 100, 150, 200, 250.
        if (stage == 1) {
            tick++;
            switch (tick) {
                case 130 -> GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                case 180 -> GameState.screen.spawn(11, -100.0f, 150.0f, 1.0f);
                case 230 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 280 -> {
                    GameState.screen.spawn(11, -100.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // The spawner call at tick 10 matches the one advanceStage makes for rolls 0..10, so
            // when the step into this stage drew such a roll, two of them come within ten calls.
            // The four spawn(10) calls keep stage 1's spacing of 50 but start at tick 10.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                    GameState.spawner.spawn(3, 300.0f, -50.0f);
                }
                case 60 -> GameState.screen.spawn(10, -100.0f, 150.0f, 2.0f);
                case 110 -> GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // The flag is read separately at tick 10 and at tick 60. If it changes in between, the
            // spawn can follow one value while the pauseToggles write follows the other. The stage
            // releases at tick 60 either way.
            tick++;
            switch (tick) {
                case 10 -> {
                    // firstTimeToUseDaZhaoLeft only changes the starting y (-100 or -20) of this one spawn.
                    // Everything else in the stage is the same.
                    if (!GameState.firstTimeToUseDaZhaoLeft) {
                        GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                    } else if (GameState.firstTimeToUseDaZhaoLeft) {
                        GameState.screen.spawn(3, 140.0f, -20.0f, 1.0f);
                    }
                }
                case 60 -> {
                    if (GameState.firstTimeToUseDaZhaoLeft) {
                        // Stored as soon as this stage releases, while the level continues through
                        // stage 14. Winning the level later sets pauseToggles to 1.
                        GameState.pauseToggles = 33;
                    }
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // The spawn and the release share the tenth call, so this stage lasts ten calls plus
            // any wait screen.count imposes before stage 5.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 5) {
            // Uses 950 for the second float here and in stage 6, unlike the negative values of the
            // other spawns in this level. Stage 6 repeats this call with 140 in place of 340.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(9, 340.0f, 950.0f, 5.0f);
                actionReady = true;
            }
        } else if (stage == 6) {
            // The spawner call here is made whatever the roll, on top of any spawner call
            // advanceStage drew on the entering call, so both can come within the same ten calls.
            tick++;
            if (tick == 10) {
                GameState.spawner.spawn(3, 300.0f, -50.0f);
                GameState.screen.spawn(9, 140.0f, 950.0f, 5.0f);
                actionReady = true;
            }
        } else if (stage == 7) {
            // Four spawn(2) calls come 50 calls apart from tick 10 to 160. The release waits one
            // more 50-call gap and comes with a spawner call at tick 210.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 60 -> GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                case 110 -> GameState.screen.spawn(2, 340.0f, -80.0f, 2.0f);
                case 160 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 210 -> {
                    GameState.spawner.spawn(3, 300.0f, -50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            tick++;
            switch (tick) {
                case 10 -> {
                    // firstTimeToUseDaZhaoRight changes only the fourth argument of this spawn, 1.0 or 2.0.
                    if (!GameState.firstTimeToUseDaZhaoRight) {
                        GameState.screen.spawn(9, 240.0f, -100.0f, 1.0f);
                    } else if (GameState.firstTimeToUseDaZhaoRight) {
                        GameState.screen.spawn(9, 240.0f, -100.0f, 2.0f);
                    }
                }
                // This stage waits 100 calls after its only spawn before releasing. If that flag is
                // set, pauseToggles becomes 55, which the win path later replaces with 1.
                case 110 -> {
                    if (GameState.firstTimeToUseDaZhaoRight) {
                        GameState.pauseToggles = 55;
                    }
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Opens with a spawner call, then four spawn(11) calls with first float -100 and the
            // second float rising by 100 each time. The last one, at tick 160, releases.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.spawner.spawn(3, 300.0f, -50.0f);
                    GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                }
                case 60 -> GameState.screen.spawn(11, -100.0f, 200.0f, 1.0f);
                case 110 -> GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(11, -100.0f, 400.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // The release at tick 160 comes with no spawn, 50 calls after the last one. The stage
            // still spans four 50-call steps like stage 9, though it has only three spawn(11)
            // calls, all with first float 540.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.spawner.spawn(3, 300.0f, -50.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                }
                case 60 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 110 -> GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                case 160 -> actionReady = true;
            }
        } else if (stage == 11) {
            // Makes the same four spawn(10) calls at the same ticks as stage 2, but the spawner
            // call comes at the release instead of at tick 10.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(10, -100.0f, 150.0f, 2.0f);
                case 110 -> GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                    GameState.spawner.spawn(3, 300.0f, -50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Same single spawn(3) call and ten-call length as stage 4.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 13) {
            // One spawner call, three screen calls and the release all land on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.spawner.spawn(3, 300.0f, -50.0f);
                GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                GameState.screen.spawn(3, 340.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 14) {
            // Level 1 is the only level whose last stage spawns at tick 10; the others wait 100,
            // 150 or 250 calls. The first argument of the last-stage spawn is 50 for levels 1 to
            // 3, 51 for 4 to 6, 52 for 7 to 9, 53 for 10 to 12 and 54 for 13 to 15, the same
            // groups of three that recordLevelClear checks.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                GameState.screen.spawn(50, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 2
    // ════════════════════════════════════════════════════════════════════
    public void runLevel2() {
        // From this level on, every scripted spawn goes through GameState.screen, so spawner calls
        // come only from advanceStage's roll. Level 2's stage lengths add up to 1930 calls before
        // the level end can begin.
        advanceStage();
        if (stage == 1) {
            // Waits 100 calls, then spawns at 160 and every 50 calls after. The calls at 260, 310
            // and 360 are identical, and at 360 calls this is the longest stage in this level.
            tick++;
            switch (tick) {
                case 100 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                    GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                }
                case 160 -> GameState.screen.spawn(10, -100.0f, 150.0f, 2.0f);
                case 210 -> GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                case 260 -> GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                case 310 -> GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                case 360 -> {
                    GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Starts at tick 10 with two spawn(24) and one spawn(11), then makes five more
            // spawn(11) calls 50 calls apart that alternate between 540 and -100. The last one, at
            // tick 260, releases.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                }
                case 60 -> GameState.screen.spawn(11, -100.0f, 150.0f, 1.0f);
                case 110 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 160 -> GameState.screen.spawn(11, -100.0f, 250.0f, 1.0f);
                case 210 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 260 -> {
                    GameState.screen.spawn(11, -100.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // A spawn(3) at 10, then two identical spawn(20) calls 50 calls apart. The second of
            // them releases the stage at tick 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // A ten-call stage with one spawn(3), using fourth argument 2.0 where stage 3 used
            // 1.0.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(3, 340.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        } else if (stage == 5) {
            // Calls spawn(19) at tick 10 and again at 60 with the same arguments, and only the
            // second releases. The spawn(9) at tick 10 shares its first three arguments.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(9, 240.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Only ticks 10 and 210 match, so the stage spends 199 calls between its two spawns
            // with nothing to do.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(9, 140.0f, 950.0f, 5.0f);
                case 210 -> {
                    GameState.screen.spawn(9, 340.0f, 950.0f, 5.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Alternates single and paired spawn(2) calls every 50 calls. The pairs at ticks 60
            // and 210 each add one call with a positive second float, 100 and then 200.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                }
                case 110 -> GameState.screen.spawn(2, 340.0f, -80.0f, 2.0f);
                case 160 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 210 -> {
                    GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // A switch with one case behaves like the if used by other one-event stages: both fire
            // only on tick 10.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(9, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(9, 340.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Stage 10 repeats this stage call for call, so the same eight spawn(11) calls come
            // twice, separated only by the step between stages.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 400.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(11, -100.0f, 400.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Identical to stage 9. A change meant for both has to be made in both.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 400.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(11, -100.0f, 400.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Makes the same four spawn(10) calls at the same ticks as level 1's stage 2, without
            // the spawner call.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(10, -100.0f, 150.0f, 2.0f);
                case 110 -> GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // A ten-call stage with one spawn(3) using fourth argument 2.0.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(3, 140.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        } else if (stage == 13) {
            // The first spawn(20) uses second float 1000 while its partner uses -100. The two
            // spawn(24) calls come 50 calls later with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 80.0f, 1000.0f, 2.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases on the 150th call of the stage, counting the entering call. If screen.count
            // allows, the next call is the first level-end call.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(50, 240.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 3
    // ════════════════════════════════════════════════════════════════════
    public void runLevel3() {
        // Stage lengths 310, 250, 150, 190, 90, 60, 210, 10, 160, 210, 210, 110, 10 and 150 add up
        // to 2120 calls before the level end can begin, and more if screen.count delays any step.
        advanceStage();
        if (stage == 1) {
            // The first spawn comes at 100, then gaps of 50 and then 40: ticks 150, 190, 230, 270
            // and 310. Tick 190 adds a spawn(9) with second float 1000.
            tick++;
            switch (tick) {
                case 100 -> GameState.screen.spawn(10, 540.0f, 100.0f, 1.0f);
                case 150 -> GameState.screen.spawn(10, -100.0f, 150.0f, 2.0f);
                case 190 -> {
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(9, 140.0f, 1000.0f, 5.0f);
                }
                case 230 -> GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                case 270 -> GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                case 310 -> {
                    GameState.screen.spawn(10, -100.0f, 250.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Six spawn(11) calls alternate between 540 and -100. The first gap is 40 calls, from
            // 10 to 50, and the rest are 50, with the release at 250.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                case 50 -> GameState.screen.spawn(11, -100.0f, 150.0f, 1.0f);
                case 100 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 150 -> GameState.screen.spawn(11, -100.0f, 250.0f, 1.0f);
                case 200 -> GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                case 250 -> {
                    GameState.screen.spawn(11, -100.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // 140 calls separate the two spawn(3) calls, and the second, with fourth argument 3.0,
            // releases.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                case 150 -> {
                    GameState.screen.spawn(3, 340.0f, -100.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Three spawn(7) calls come 90 calls apart, all with fourth argument 0.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(7, 240.0f, -50.0f, 0.0f);
                case 100 -> GameState.screen.spawn(7, 140.0f, -100.0f, 0.0f);
                case 190 -> {
                    GameState.screen.spawn(7, 340.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Two spawn(19) calls share tick 10 and differ only in the fourth argument. Two more
            // follow, one each at 60 and 90.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                }
                case 60 -> GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                case 90 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // The two spawn(20) calls share every argument except the second float, -10 and -100.
            // The release comes 50 calls later with a spawn(9).
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 240.0f, -10.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(9, 140.0f, 1000.0f, 5.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Alternates single and paired spawn(2) as in level 2's stage 7. Here the pairs come
            // at 60, 110 and 210, with positive second floats 100, 300 and 400.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 140.0f, 100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 340.0f, -80.0f, 2.0f);
                    GameState.screen.spawn(2, 140.0f, 300.0f, 1.0f);
                }
                case 160 -> GameState.screen.spawn(2, 440.0f, -50.0f, 2.0f);
                case 210 -> {
                    GameState.screen.spawn(2, 140.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 400.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Three spawns and the release all come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(23, 500.0f, 200.0f, 1.0f);
                GameState.screen.spawn(23, -100.0f, 250.0f, 2.0f);
                GameState.screen.spawn(9, 240.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 9) {
            // Makes the same eight spawn(11) calls as level 2's stages 9 and 10.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 400.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 200.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(11, -100.0f, 400.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Stage 11 repeats this stage call for call: eight spawn(10) calls over 210 calls,
            // then a second identical round.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, -100.0f, 100.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 400.0f, 1.0f);
                }
                case 160 -> GameState.screen.spawn(10, 540.0f, 400.0f, 1.0f);
                case 210 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Identical to stage 10.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, -100.0f, 100.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 400.0f, 1.0f);
                }
                case 160 -> GameState.screen.spawn(10, 540.0f, 400.0f, 1.0f);
                case 210 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // One spawn(4) at 10, then one spawn(3) 100 calls later, which releases.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // Three spawns and the release all come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                GameState.screen.spawn(3, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        } else if (stage == 14) {
            // Releases 150 calls in, as in level 2, with fourth argument 2.0 instead of 1.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(50, 240.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 4
    // ════════════════════════════════════════════════════════════════════
    public void runLevel4() {
        // Level 4 is the only level where advanceStage may add a spawner.spawn(5, ...) call, on
        // steps with rolls of 90..99. The script itself also calls screen.spawn with first
        // argument 5 in stage 8.
        advanceStage();
        if (stage == 1) {
            // A spawn(4) at 100, then a spawn(6) with fourth argument 0.0 sixty calls later, which
            // releases.
            tick++;
            switch (tick) {
                case 100 -> GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(6, 140.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Three spawn(2) calls and the release share tick 60, fifty calls after the spawn(3).
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 240.0f, -100.0f, 3.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(2, 340.0f, 300.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Five spawn(7) calls over three events 50 calls apart: two at 10, two at 60 and one
            // at 110 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(7, 140.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 100.0f, -30.0f, 0.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(7, 340.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 140.0f, -150.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(7, 400.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Four spawns come 100 calls apart, so this stage lasts 310 calls. The third, spawn(4)
            // at 210, is the only one with second float -200 and fourth argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 240.0f, -100.0f, 1.0f);
                case 110 -> GameState.screen.spawn(4, 240.0f, -100.0f, 1.0f);
                case 210 -> GameState.screen.spawn(4, 340.0f, -200.0f, 2.0f);
                case 310 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Three spawns come on the tenth call. The two spawn(23) calls differ only in the
            // first float, 500 and 580.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(8, 140.0f, -100.0f, 1.0f);
                GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                GameState.screen.spawn(23, 580.0f, 200.0f, 5.0f);
                actionReady = true;
            }
        } else if (stage == 6) {
            // Three spawn(12) calls come 50 calls apart, with the first float rising by 150. The
            // middle one has fourth argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(12, 140.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(12, 290.0f, -100.0f, 2.0f);
                case 110 -> {
                    GameState.screen.spawn(12, 440.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // All three spawns use second float 1000 and come with the release on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(20, 400.0f, 1000.0f, 2.0f);
                GameState.screen.spawn(20, 80.0f, 1000.0f, 2.0f);
                GameState.screen.spawn(9, 240.0f, 1000.0f, 3.0f);
                actionReady = true;
            }
        } else if (stage == 8) {
            // Calls spawn(5) twice, 100 calls apart, each paired with a spawn(24) whose first
            // float is 500 the first time and -100 the second.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(5, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(5, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Four single spawn(11) calls come 50 calls apart, alternating between first floats
            // -100 and 540.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                case 110 -> GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Paired spawn(10) calls use first floats -50 and 510, where the matching stage in
            // level 5 uses -100 and 540. The last pair releases at 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, -50.0f, 100.0f, 2.0f);
                    GameState.screen.spawn(10, 510.0f, 200.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(10, -50.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 510.0f, 200.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(10, -50.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 510.0f, 400.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // A spawn(4) at 10 and a spawn(3) 100 calls later with the release, both with fourth
            // argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 140.0f, -50.0f, 2.0f);
                case 110 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // One spawn(6) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(6, 140.0f, -50.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 13) {
            // 300 calls separate the two spawn(3) calls, the longest gap in this level, so the
            // stage lasts 310 calls.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 240.0f, -50.0f, 2.0f);
                case 310 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in. spawn(51) is used here and in levels 5 and 6.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(51, 240.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 5
    // ════════════════════════════════════════════════════════════════════
    public void runLevel5() {
        // Level 5's stage lengths, 160, 110, 160, 210, 10, 110, 10, 10, 160, 110, 110, 10, 10 and
        // 150, add up to 1330 calls.
        advanceStage();
        if (stage == 1) {
            // Two spawn(19) at 100, three spawn(1) ten calls later, and two more spawn(1) at 160
            // with the release. Across the five spawn(1) calls the first float steps by 80 from 80
            // to 400.
            tick++;
            switch (tick) {
                case 100 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(1, 80.0f, -50.0f, 1.0f);
                    GameState.screen.spawn(1, 160.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(1, 240.0f, -100.0f, 1.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(1, 320.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(1, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Three spawn(2) calls come 50 calls apart, each with fourth argument 1.0 and a
            // positive second float.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(2, 140.0f, 100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(2, 340.0f, 300.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Six spawn(7) calls, all with fourth argument 0.0. Ticks 10 and 110 each have a pair
            // in which one call uses second float -10.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(7, 140.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 340.0f, -10.0f, 0.0f);
                }
                case 60 -> GameState.screen.spawn(7, 340.0f, -100.0f, 0.0f);
                case 110 -> {
                    GameState.screen.spawn(7, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 400.0f, -10.0f, 0.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(7, 200.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Three spawns at tick 10, then spawn(4) twice 100 calls apart. The second releases at
            // 210.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(3, 240.0f, -100.0f, 1.0f);
                }
                case 110 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 210 -> {
                    GameState.screen.spawn(4, 340.0f, -200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Two spawn(23) and a spawn(8) come on the tenth call. spawn(8) here has fourth
            // argument 0.0, where level 4's stage 5 used 1.0.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(23, 500.0f, 300.0f, 5.0f);
                GameState.screen.spawn(23, -100.0f, 250.0f, 6.0f);
                GameState.screen.spawn(8, 140.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 6) {
            // Makes the same three spawn(12) calls as level 4's stage 6, except that the middle
            // one has fourth argument 1.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(12, 140.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(12, 290.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(12, 440.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Three spawn(23) calls stepping 50 on both floats, plus a spawn(9) with second float
            // 1000, all on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                GameState.screen.spawn(23, 550.0f, 150.0f, 1.0f);
                GameState.screen.spawn(23, 600.0f, 200.0f, 1.0f);
                GameState.screen.spawn(9, 240.0f, 1000.0f, 5.0f);
                actionReady = true;
            }
        } else if (stage == 8) {
            // One spawn(5) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(5, 140.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 9) {
            // Makes the same four spawn(11) calls at the same ticks as level 4's stage 9.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(11, 540.0f, 300.0f, 2.0f);
                case 110 -> GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(11, 540.0f, 100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Makes the same three spawn(10) pairs at the same ticks as level 4's stage 10, but
            // with first floats -100 and 540.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, -100.0f, 100.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 200.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(10, -100.0f, 300.0f, 2.0f);
                    GameState.screen.spawn(10, 540.0f, 400.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // A spawn(4), then a spawn(3) 100 calls later with the release. Here the spawn(3) has
            // fourth argument 3.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Two spawn(19) and a spawn(6), all on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                GameState.screen.spawn(6, 140.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 13) {
            // One spawn(3) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(3, 240.0f, -50.0f, 3.0f);
                actionReady = true;
            }
        } else if (stage == 14) {
            // Releases 150 calls in. The fourth argument is 3.0 here, against 1.0 in level 4 and
            // 2.0 in level 6.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(51, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 6
    // ════════════════════════════════════════════════════════════════════
    public void runLevel6() {
        // Level 6's stage lengths add up to 2020 calls. The longest is stage 13, at 310.
        advanceStage();
        if (stage == 1) {
            // A spawn(4) at 100 and a spawn(6) at 160, like level 4's stage 1 with the two first
            // floats swapped.
            tick++;
            switch (tick) {
                case 100 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(6, 340.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Five spawn(10) calls alternate between 540 and -100 with gaps of 40, 40, 50 and 40.
            // The second float rises from 50 to 250 in steps of 50.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(10, 540.0f, 50.0f, 1.0f);
                case 50 -> GameState.screen.spawn(10, -100.0f, 100.0f, 2.0f);
                case 90 -> GameState.screen.spawn(10, 540.0f, 150.0f, 1.0f);
                case 140 -> GameState.screen.spawn(10, -100.0f, 200.0f, 2.0f);
                case 180 -> {
                    GameState.screen.spawn(10, 540.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Uses the same ticks and first floats as stage 2, with the second floats in reverse
            // order, 250 down to 50.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(10, 540.0f, 250.0f, 1.0f);
                case 50 -> GameState.screen.spawn(10, -100.0f, 200.0f, 2.0f);
                case 90 -> GameState.screen.spawn(10, 540.0f, 150.0f, 1.0f);
                case 140 -> GameState.screen.spawn(10, -100.0f, 100.0f, 2.0f);
                case 180 -> {
                    GameState.screen.spawn(10, 540.0f, 50.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // A spawn(20) and a spawn(4) at 10, then a spawn(9) with fourth argument 4.0 at 110
            // with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(9, 240.0f, -100.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // A spawn(8) at 10, then two pairs of spawn(7) 50 calls apart. All fourth arguments
            // are 0.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(8, 140.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(7, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 180.0f, -100.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(7, 340.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(7, 420.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // One spawn(9) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(9, 140.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        } else if (stage == 7) {
            // Six spawn(12) calls come 50 calls apart, so the stage lasts 260 calls. The first
            // three repeat level 4's stage 6, and the last three lower the first float by 40 and
            // use fourth argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(12, 140.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(12, 290.0f, -100.0f, 2.0f);
                case 110 -> GameState.screen.spawn(12, 440.0f, -100.0f, 1.0f);
                case 160 -> GameState.screen.spawn(12, 100.0f, -100.0f, 2.0f);
                case 210 -> GameState.screen.spawn(12, 250.0f, -100.0f, 2.0f);
                case 260 -> {
                    GameState.screen.spawn(12, 400.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Calls spawn(5) three times, at 10, 100 and 210, with gaps of 90 and 110. The first
            // comes with two spawn(20) calls using fourth argument 3.0.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 3.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 3.0f);
                    GameState.screen.spawn(5, 240.0f, -100.0f, 1.0f);
                }
                case 100 -> GameState.screen.spawn(5, 240.0f, -100.0f, 1.0f);
                case 210 -> {
                    GameState.screen.spawn(5, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Three pairs of spawn(11) come 50 calls apart, with the second float rising by 60
            // from 60 to 360 across the six calls.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 60.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 120.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // One spawn(15) with fourth argument 0.0 and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(15, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 11) {
            // A spawn(4) at 10 and a spawn(3) at 110, both with fourth argument 1.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Like stage 11, but the release at 110 comes with two spawn(19) calls instead of a
            // spawn(3).
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // Two spawn(13) calls come 300 calls apart, making this the longest stage of the level
            // at 310 calls.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(13, 140.0f, -100.0f, 0.0f);
                case 310 -> {
                    GameState.screen.spawn(13, 340.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 2.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(51, 240.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 7
    // ════════════════════════════════════════════════════════════════════
    public void runLevel7() {
        // Level 7 ends its script sooner than most: its last stage spawns and releases at tick 100
        // rather than 150.
        advanceStage();
        if (stage == 1) {
            // A spawn(20) at 100 with second float -100, then another at 150 with second float
            // 1000 and fourth argument 2.0.
            tick++;
            switch (tick) {
                case 100 -> GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                case 150 -> {
                    GameState.screen.spawn(20, 340.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Calls spawn(16) with a signed pair of fourth arguments, -100 and 100 at tick 10 and
            // -50 and 50 at tick 30, all with first two floats 240 and 100. A spawn(20) joins the
            // first pair.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                }
                case 30 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Two rows of three spawn(12) calls come 170 calls apart. The second row adds 20 to
            // each first float and uses fourth argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(12, 100.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(12, 250.0f, -30.0f, 1.0f);
                    GameState.screen.spawn(12, 400.0f, -100.0f, 1.0f);
                }
                case 180 -> {
                    GameState.screen.spawn(12, 120.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(12, 270.0f, -30.0f, 2.0f);
                    GameState.screen.spawn(12, 420.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // One spawn(17) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 5) {
            // Three spawn(13) calls come 100 calls apart, with first floats 100, 250 and 400.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(13, 100.0f, -100.0f, 0.0f);
                case 110 -> GameState.screen.spawn(13, 250.0f, -100.0f, 0.0f);
                case 210 -> {
                    GameState.screen.spawn(13, 400.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // spawn(3), spawn(4) and spawn(3) come at 10, 210 and 310, so this stage lasts 310
            // calls.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 100.0f, -100.0f, 1.0f);
                case 210 -> GameState.screen.spawn(4, 240.0f, -100.0f, 1.0f);
                case 310 -> {
                    GameState.screen.spawn(3, 380.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Makes the same three pairs of spawn(11) as level 6's stage 9, then a spawn(20) at
            // tick 200, 90 calls after the last pair, with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 60.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 120.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                }
                case 200 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Two pairs of spawn(5) come 100 calls apart, then a spawn(4) 50 calls later with the
            // release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(5, 140.0f, -10.0f, 1.0f);
                    GameState.screen.spawn(5, 340.0f, -50.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(5, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(5, 340.0f, -100.0f, 1.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // The same four spawn(23) calls come twice, 90 calls apart, and the first set comes
            // with a spawn(15).
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(15, 240.0f, -100.0f, 0.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Four spawn(2) calls in one call at tick 10, then single ones at 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 240.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 300.0f, -60.0f, 2.0f);
                    GameState.screen.spawn(2, 180.0f, -60.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, -130.0f, 2.0f);
                }
                case 60 -> GameState.screen.spawn(2, 80.0f, -50.0f, 2.0f);
                case 110 -> {
                    GameState.screen.spawn(2, 400.0f, -50.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Three spawn(20) calls come at 10 and again at 400, so the stage lasts 400 calls, the
            // longest in this level. spawn(4) comes at 10 and 100 and spawn(3) at 210.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 240.0f, -30.0f, 1.0f);
                    GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                }
                case 100 -> GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                case 210 -> GameState.screen.spawn(3, 240.0f, -100.0f, 1.0f);
                case 400 -> {
                    GameState.screen.spawn(20, 240.0f, -30.0f, 1.0f);
                    GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Three spawn(23) calls with the same second and fourth arguments and first floats
            // -50, -100 and -150, then a spawn(18) 50 calls later.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, -50.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -150.0f, 150.0f, 4.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // The only case 1 in this class. tick is 1 on the call that enters the stage, so these
            // two identical spawn(16) calls run in the same call in which advanceStage moves stage
            // from 12 to 13. If screen.count holds back that step, they wait with it.
            tick++;
            switch (tick) {
                case 1 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                }
                case 110 -> GameState.screen.spawn(13, 140.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(13, 340.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 100 calls in. spawn(52) is used here and in levels 8 and 9.
            tick++;
            if (tick == 100) {
                GameState.screen.spawn(52, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 8
    // ════════════════════════════════════════════════════════════════════
    public void runLevel8() {
        // Level 8's stage lengths add up to 2080 calls, the same total as level 9, though the
        // stages differ.
        advanceStage();
        if (stage == 1) {
            // The first spawn comes at 110 rather than 100. Four spawn(20) calls spread over 300
            // calls, and the last, with second float 1000, comes with the release.
            tick++;
            switch (tick) {
                case 110 -> GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                case 150 -> GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                case 250 -> GameState.screen.spawn(20, 200.0f, -100.0f, 1.0f);
                case 300 -> {
                    GameState.screen.spawn(20, 300.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Three mirrored spawn(16) pairs with fourth arguments ±30, ±50 and ±100 come at ticks
            // 10, 40 and 80. The widest pair releases.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 30.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -30.0f);
                }
                case 40 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                }
                case 80 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // A spawn(12) at 10, a pair at 60 and one at 110, then a row of three at 200 with the
            // release.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(12, 250.0f, -30.0f, 1.0f);
                case 60 -> {
                    GameState.screen.spawn(12, 100.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(12, 400.0f, -100.0f, 1.0f);
                }
                case 110 -> GameState.screen.spawn(12, 250.0f, -100.0f, 1.0f);
                case 200 -> {
                    GameState.screen.spawn(12, 120.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(12, 270.0f, -30.0f, 2.0f);
                    GameState.screen.spawn(12, 420.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // A spawn(17) at 10, then spawn(20) at 200 and 300. The second spawn(20) releases.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                case 200 -> GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                case 300 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Four spawn(13) calls with gaps of 90, 100 and 100. The first float 250 is used at
            // both tick 100 and tick 300.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(13, 100.0f, -100.0f, 0.0f);
                case 100 -> GameState.screen.spawn(13, 250.0f, -100.0f, 0.0f);
                case 200 -> GameState.screen.spawn(13, 400.0f, -100.0f, 0.0f);
                case 300 -> {
                    GameState.screen.spawn(13, 250.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // spawn(3) at 10 and 110, then four spawn(23) and a spawn(4) at tick 210 with the
            // release.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 100.0f, -100.0f, 2.0f);
                case 110 -> GameState.screen.spawn(3, 380.0f, -100.0f, 1.0f);
                case 210 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(4, 240.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Three pairs of spawn(11), with a spawn(20) added at 10 and 60, then a single
            // spawn(20) at 180 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 60.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 3.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                }
                case 180 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // A spawn(21) at 10 and a spawn(4) 100 calls later with the release.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 110 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // One spawn(17) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 10) {
            // Two spawn(24) and two spawn(2) at 10, then one spawn(2) each at 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 400.0f, -50.0f, 2.0f);
                }
                case 60 -> GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // One spawn(18) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 12) {
            // Six spawn(10) calls in one call: three with first floats 510, 550 and 590 and three
            // with -30, -70 and -110. In each set the second float rises by 80.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 510.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(10, 550.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(10, 590.0f, 260.0f, 1.0f);
                    GameState.screen.spawn(10, -30.0f, 140.0f, 2.0f);
                    GameState.screen.spawn(10, -70.0f, 220.0f, 2.0f);
                    GameState.screen.spawn(10, -110.0f, 300.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // A spawn(9) and a spawn(20), both with second float 1000, come on the tenth call.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(9, 140.0f, 1000.0f, 5.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Six spawn(23) calls at tick 10, then spawn(52) 240 calls later at tick 250, the
            // longest wait before a last-stage spawn in any level.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 250 -> {
                    GameState.screen.spawn(52, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 9
    // ════════════════════════════════════════════════════════════════════
    public void runLevel9() {
        // Level 9's stage lengths add up to 2080 calls. Stage 1, at 300, is the longest.
        advanceStage();
        if (stage == 1) {
            // Five spawn(20) calls spread over 300 calls. Two use second float 1000, at ticks 100
            // and 300.
            tick++;
            switch (tick) {
                case 100 -> {
                    GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                }
                case 200 -> GameState.screen.spawn(20, 200.0f, -100.0f, 3.0f);
                case 250 -> GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                case 300 -> {
                    GameState.screen.spawn(20, 300.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Makes the spawn(16) pairs of level 8's stage 2, plus a spawn(20) at 10 and at 150.
            // The release moves from 80 to 150, and level 10's stage 2 repeats this stage
            // unchanged.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 30.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -30.0f);
                    GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                }
                case 40 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                }
                case 80 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(20, 300.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Two spawn(19) at 10, then two more with two spawn(11) at 60 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // A spawn(20) at 10 and at 60, then a spawn(17) at 150 with the release.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                case 150 -> {
                    GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // A spawn(9) at 10 and another at 160, the second with fourth argument 2.0.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(9, 140.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(9, 140.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Two events come 200 calls apart with matching spawn(3) calls. Only the first float
            // of the spawn(20) changes, 140 and then 340.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(3, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(20, 140.0f, -100.0f, 1.0f);
                }
                case 210 -> {
                    GameState.screen.spawn(3, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Same as level 8's stage 7, except that the closing spawn(20) and the release come at
            // 160 instead of 180.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 60.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 3.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // A spawn(21) at 10 and again at 200, with a spawn(4) at 160 between them.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 160 -> GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                case 200 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Two spawn(20) calls, one with second float -100 and one with 1000, then a spawn(17)
            // 90 calls later.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // One spawn(2) at 10, then pairs at 60 and 110. The second call of each pair has a
            // positive second float.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // A spawn(20) at 10 and at 60, both with fourth argument 3.0, then a spawn(18) at 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 140.0f, -100.0f, 3.0f);
                }
                case 60 -> GameState.screen.spawn(20, 340.0f, -100.0f, 3.0f);
                case 110 -> {
                    GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // One spawn(15) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(15, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 13) {
            // Three events come 100 calls apart, and every spawn in them uses second float 1000.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(9, 140.0f, 1000.0f, 5.0f);
                case 110 -> GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                case 210 -> {
                    GameState.screen.spawn(9, 340.0f, 1000.0f, 5.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 2.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(52, 240.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 10
    // ════════════════════════════════════════════════════════════════════
    public void runLevel10() {
        // Level 10's stage lengths add up to 2210 calls. Stage 7, at 400 calls, is the longest.
        advanceStage();
        if (stage == 1) {
            // Six spawn(23) calls in one call alternate between first floats 500 and -100, with
            // fourth arguments 1.0 to 6.0, on the 100th call with the release.
            tick++;
            if (tick == 100) {
                GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                actionReady = true;
            }
        } else if (stage == 2) {
            // Identical to level 9's stage 2.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 30.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -30.0f);
                    GameState.screen.spawn(20, 100.0f, -100.0f, 1.0f);
                }
                case 40 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                }
                case 80 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(20, 300.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // One spawn(22) and the release come on the tenth call.
            tick++;
            if (tick == 10) {
                GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                actionReady = true;
            }
        } else if (stage == 4) {
            // Three spawn(10) calls with first floats 510 to 590, then three with negative first
            // floats 190 calls later with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 590.0f, 80.0f, 1.0f);
                    GameState.screen.spawn(10, 550.0f, 160.0f, 1.0f);
                    GameState.screen.spawn(10, 510.0f, 240.0f, 1.0f);
                }
                case 200 -> {
                    GameState.screen.spawn(10, -30.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(10, -70.0f, 200.0f, 2.0f);
                    GameState.screen.spawn(10, -110.0f, 280.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Three spawn(2) at 10, then four spawn(23) at 60 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 140.0f, -30.0f, 2.0f);
                    GameState.screen.spawn(2, 340.0f, -30.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 240.0f, 4.0f);
                    GameState.screen.spawn(23, 550.0f, 280.0f, 3.0f);
                    GameState.screen.spawn(23, -20.0f, 320.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Three spawn(4) calls in one call at 10, then spawn(20) twice, 50 calls apart, with
            // the same arguments.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 240.0f, -30.0f, 1.0f);
                    GameState.screen.spawn(4, 140.0f, -80.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -150.0f, 1.0f);
                }
                case 110 -> GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Groups come 150 calls apart at 10, 160 and 310, then a spawn(20) at 400 with the
            // release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 60.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(11, 440.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 3.0f);
                }
                case 310 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                }
                case 400 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // A spawn(21) at 10 and again at 300, with two spawn(1) at 10 and a spawn(4) at 160.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(1, 140.0f, -100.0f, 3.0f);
                    GameState.screen.spawn(1, 340.0f, -100.0f, 3.0f);
                }
                case 160 -> GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                case 300 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Same as level 9's stage 9, but with spawn(17) at 150 instead of 100.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Identical to level 9's stage 10.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Makes the same three calls as level 9's stage 11, spread over ticks 10, 110 and 200
            // instead of 10, 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(20, 140.0f, -100.0f, 3.0f);
                case 110 -> GameState.screen.spawn(20, 340.0f, -100.0f, 3.0f);
                case 200 -> {
                    GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Triples of spawn(23) with first floats 500 to 600 at 10 and -30 to -130 at 60, each
            // set with one spawn(4).
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 250.0f, 5.0f);
                    GameState.screen.spawn(23, 550.0f, 300.0f, 5.0f);
                    GameState.screen.spawn(23, 600.0f, 350.0f, 5.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, -30.0f, 250.0f, 6.0f);
                    GameState.screen.spawn(23, -80.0f, 300.0f, 6.0f);
                    GameState.screen.spawn(23, -130.0f, 350.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // Like level 9's stage 13, but the first spawn(9) has fourth argument 1.0 and two
            // spawn(23) calls replace the spawn(20) at 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(9, 140.0f, 1000.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 2.0f);
                }
                case 210 -> {
                    GameState.screen.spawn(9, 340.0f, 1000.0f, 5.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 100 calls in. spawn(53) is used here and in levels 11 and 12.
            tick++;
            if (tick == 100) {
                GameState.screen.spawn(53, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 11
    // ════════════════════════════════════════════════════════════════════
    public void runLevel11() {
        // Level 11's stage lengths add up to 1900 calls. Stage 7, at 310, is the longest.
        advanceStage();
        if (stage == 1) {
            // Six spawn(23) calls at 100, then three spawn(4) ten calls later with the release.
            tick++;
            switch (tick) {
                case 100 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(23, -100.0f, 250.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 50.0f, 4.0f);
                    GameState.screen.spawn(23, 500.0f, 400.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 450.0f, 6.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(4, 100.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 250.0f, -10.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -150.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Makes the three spawn(16) pairs of level 8's stage 2 at 10, 40 and 80, with three
            // spawn(20) at 10 and two with second float 1000 at 100 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 30.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -30.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 3.0f);
                }
                case 40 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                }
                case 80 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(20, 80.0f, 1000.0f, 2.0f);
                    GameState.screen.spawn(20, 400.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Shared unchanged with stage 3 of levels 12 and 13.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(24, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(24, 600.0f, 200.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Shared unchanged with level 12's stage 4. Level 10's stage 4 uses other second
            // floats and waits 190 calls instead of 90.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 590.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(10, 550.0f, 260.0f, 1.0f);
                    GameState.screen.spawn(10, 510.0f, 340.0f, 1.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(10, -30.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(10, -70.0f, 200.0f, 2.0f);
                    GameState.screen.spawn(10, -110.0f, 280.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Level 10's stage 5 with its four spawn(23) calls repeated 50 calls later, which
            // moves the release to 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(2, 140.0f, -30.0f, 2.0f);
                    GameState.screen.spawn(2, 340.0f, -30.0f, 2.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 240.0f, 4.0f);
                    GameState.screen.spawn(23, 550.0f, 280.0f, 3.0f);
                    GameState.screen.spawn(23, -20.0f, 320.0f, 4.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 240.0f, 4.0f);
                    GameState.screen.spawn(23, 550.0f, 280.0f, 3.0f);
                    GameState.screen.spawn(23, -20.0f, 320.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Three spawn(4) calls at 10, 30 and 40 instead of all together, then two spawn(20)
            // calls 50 calls apart.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 240.0f, -30.0f, 1.0f);
                case 30 -> GameState.screen.spawn(4, 140.0f, -80.0f, 1.0f);
                case 40 -> GameState.screen.spawn(4, 340.0f, -150.0f, 1.0f);
                case 110 -> GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(20, 340.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Three groups of spawn(11) come 150 calls apart, with a spawn(3) in the middle one.
            // Level 12's stage 7 is the same.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 160.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 220.0f, 2.0f);
                    GameState.screen.spawn(11, 440.0f, 280.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                }
                case 310 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Identical to level 10's stage 8.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(1, 140.0f, -100.0f, 3.0f);
                    GameState.screen.spawn(1, 340.0f, -100.0f, 3.0f);
                }
                case 160 -> GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                case 300 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Two spawn(23) pairs come 50 calls apart, with a spawn(17) in the second.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Level 9's stage 10 with two spawn(24) added at 60. Levels 12 and 13 repeat this
            // stage unchanged.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 250.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Six spawn(24) at 10, a spawn(18) at 100, then two spawn(4) at 160 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 100 -> GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(4, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Level 10's stage 12 with a third spawn(4) added at 60.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 250.0f, 5.0f);
                    GameState.screen.spawn(23, 550.0f, 300.0f, 5.0f);
                    GameState.screen.spawn(23, 600.0f, 350.0f, 5.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 240.0f, -150.0f, 1.0f);
                    GameState.screen.spawn(23, -30.0f, 250.0f, 6.0f);
                    GameState.screen.spawn(23, -80.0f, 300.0f, 6.0f);
                    GameState.screen.spawn(23, -130.0f, 350.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // A spawn(9) at 10, two spawn(20) at 60, then a spawn(9) and a spawn(20) with second
            // float 1000 at 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(9, 140.0f, 1000.0f, 1.0f);
                case 60 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(9, 340.0f, 1000.0f, 5.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 1.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(53, 240.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 12
    // ════════════════════════════════════════════════════════════════════
    public void runLevel12() {
        // Level 12's stage lengths add up to 2110 calls.
        advanceStage();
        if (stage == 1) {
            // spawn(23) triples with first floats 500 to 600 at 90 and with negative first floats
            // at 150, then two spawn(8) at 210 with the release.
            tick++;
            switch (tick) {
                case 90 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 200.0f, 3.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(23, -30.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 200.0f, 4.0f);
                    GameState.screen.spawn(23, -170.0f, 250.0f, 4.0f);
                }
                case 210 -> {
                    GameState.screen.spawn(8, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(8, 140.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Four single spawns come 50 calls apart, two spawn(3) and then two spawn(4).
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                case 60 -> GameState.screen.spawn(3, 340.0f, -100.0f, 1.0f);
                case 110 -> GameState.screen.spawn(4, 180.0f, -100.0f, 1.0f);
                case 160 -> {
                    GameState.screen.spawn(4, 260.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Identical to level 11's stage 3.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(24, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(24, 600.0f, 200.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Identical to level 11's stage 4.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 590.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(10, 550.0f, 260.0f, 1.0f);
                    GameState.screen.spawn(10, 510.0f, 340.0f, 1.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(10, -30.0f, 120.0f, 2.0f);
                    GameState.screen.spawn(10, -70.0f, 200.0f, 2.0f);
                    GameState.screen.spawn(10, -110.0f, 280.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // A spawn(6) at 10, then spawn(4) at 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(6, 240.0f, -80.0f, 0.0f);
                case 60 -> GameState.screen.spawn(4, 140.0f, -50.0f, 1.0f);
                case 110 -> {
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Three spawn(4) at 10, 30 and 40 as in level 11's stage 6, but the stage closes with
            // two spawn(24) instead of spawn(20). Level 13's stage 6 is the same as this one.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 240.0f, -30.0f, 1.0f);
                case 30 -> GameState.screen.spawn(4, 140.0f, -80.0f, 1.0f);
                case 40 -> GameState.screen.spawn(4, 340.0f, -150.0f, 1.0f);
                case 110 -> GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                case 160 -> {
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Identical to level 11's stage 7.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(11, -100.0f, 160.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 220.0f, 2.0f);
                    GameState.screen.spawn(11, 440.0f, 280.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(3, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(11, -100.0f, 180.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 240.0f, 2.0f);
                }
                case 310 -> {
                    GameState.screen.spawn(11, -100.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(11, 540.0f, 360.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Two spawn(20) at 10, a spawn(4) and a spawn(21) at 100, and a second spawn(21) at
            // 200 with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                }
                case 200 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // A spawn(23) triple at 10, a spawn(17) at 60, then a spawn(4) and two spawn(23) at
            // 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 200.0f, 3.0f);
                }
                case 60 -> GameState.screen.spawn(17, 240.0f, -100.0f, 0.0f);
                case 110 -> {
                    GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Identical to level 11's stage 10.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 250.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Like level 11's stage 11, but with spawn(21) in place of spawn(18) at 100 and
            // another spawn(21) at 160. Levels 13 to 15 repeat this stage unchanged.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 100 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(4, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Four events 50 calls apart that repeat their spawn(20) and spawn(23) calls. Level
            // 13's stage 12 is identical.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 240.0f, -150.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // A spawn(21) at 10 and at 110, with spawn(24) pairs at 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 2.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(53, 240.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 13
    // ════════════════════════════════════════════════════════════════════
    public void runLevel13() {
        // Level 13's stage lengths add up to 1740 calls, the same total as level 14.
        advanceStage();
        if (stage == 1) {
            // A spawn(4) at 80, a spawn(23) triple with first floats 500 to 600 at 90, and one
            // with negative first floats at 150 with the release.
            tick++;
            switch (tick) {
                case 80 -> GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                case 90 -> {
                    GameState.screen.spawn(23, 500.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 250.0f, 3.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(23, -30.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 200.0f, 4.0f);
                    GameState.screen.spawn(23, -170.0f, 250.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Eight spawn(2) calls in pairs 50 calls apart, all with fourth argument 1.0. Level
            // 14's stage 2 is identical.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 150.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(2, 200.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(2, 300.0f, 250.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(2, 120.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Identical to level 11's stage 3.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(24, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(24, 600.0f, 200.0f, 3.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Like level 11's stage 4, but with second floats 100, 200, 300 and 150, 250, 350.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(10, 590.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(10, 550.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(10, 510.0f, 300.0f, 1.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(10, -30.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(10, -70.0f, 250.0f, 2.0f);
                    GameState.screen.spawn(10, -110.0f, 350.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // A spawn(6), then spawn(4) at 60 and 110, then two spawn(24) at 150 with the release.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(6, 240.0f, -80.0f, 0.0f);
                case 60 -> GameState.screen.spawn(4, 140.0f, -50.0f, 1.0f);
                case 110 -> GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                case 150 -> {
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Identical to level 12's stage 6.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(4, 240.0f, -30.0f, 1.0f);
                case 30 -> GameState.screen.spawn(4, 140.0f, -80.0f, 1.0f);
                case 40 -> GameState.screen.spawn(4, 340.0f, -150.0f, 1.0f);
                case 110 -> GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                case 160 -> {
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // spawn(16) pairs narrow from ±150 through ±100 to ±50, 50 calls apart, with two
            // spawn(20) at 60. Levels 14 and 15 repeat this stage unchanged.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -150.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 150.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Two spawn(9) at 10 that differ only in the fourth argument, then a spawn(4) 90 calls
            // later.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(9, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(9, 140.0f, -100.0f, 2.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Two identical spawn(21) calls are made in the same call at tick 60.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 200.0f, 3.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Identical to level 11's stage 10.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 250.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Identical to level 12's stage 11.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 100 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(4, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Identical to level 12's stage 12.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 240.0f, -150.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // A spawn(18) at 10, then spawn(24) pairs at 60 and 110.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(18, 140.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 100 calls in. spawn(54) is used here and in levels 14 and 15.
            tick++;
            if (tick == 100) {
                GameState.screen.spawn(54, 240.0f, -100.0f, 3.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 14
    // ════════════════════════════════════════════════════════════════════
    public void runLevel14() {
        advanceStage();
        if (stage == 1) {
            // A row of three spawn(12) at 80, then three spawn(2) ten calls later with the
            // release.
            tick++;
            switch (tick) {
                case 80 -> {
                    GameState.screen.spawn(12, 100.0f, -50.0f, 1.0f);
                    GameState.screen.spawn(12, 220.0f, -110.0f, 1.0f);
                    GameState.screen.spawn(12, 340.0f, -170.0f, 1.0f);
                }
                case 90 -> {
                    GameState.screen.spawn(2, 240.0f, 150.0f, 1.0f);
                    GameState.screen.spawn(2, 340.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(2, 140.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Identical to level 13's stage 2.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 150.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(2, 200.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(2, 300.0f, 250.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(2, 120.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // The release at 110 comes alone, 100 calls after the spawn(22).
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(22, 140.0f, -100.0f, 0.0f);
                case 110 -> actionReady = true;
            }
        } else if (stage == 4) {
            // Nine spawn(13) calls in three rows, with gaps of 100 and 50 calls.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(13, 140.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 340.0f, -30.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(13, 80.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 180.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 280.0f, -30.0f, 0.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(13, 200.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 300.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 400.0f, -30.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // spawn(25) is used only in this stage and in stage 5 of level 15.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(25, 140.0f, -50.0f, 0.0f);
                    GameState.screen.spawn(25, 340.0f, -50.0f, 0.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                }
                case 110 -> GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                case 150 -> {
                    GameState.screen.spawn(4, 140.0f, -50.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Four spawn(23) with first floats 500 to 650 at 10, and four with negative first
            // floats at 60 with the release. Level 15's stage 6 is identical.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 250.0f, 3.0f);
                    GameState.screen.spawn(23, 650.0f, 300.0f, 3.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(23, -30.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 200.0f, 4.0f);
                    GameState.screen.spawn(23, -170.0f, 250.0f, 4.0f);
                    GameState.screen.spawn(23, -240.0f, 300.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Identical to level 13's stage 7.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -150.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 150.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Two spawn(9) calls with second float 1000 and fourth argument 5.0, then two spawn(4)
            // 90 calls later.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(9, 140.0f, 1000.0f, 5.0f);
                    GameState.screen.spawn(9, 340.0f, 1000.0f, 5.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(4, 300.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Two identical spawn(22) calls are made in the same call at tick 60.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 200.0f, 3.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Level 11's stage 10 with two spawn(23) added at 60, giving six spawns in that call.
            // Level 15 repeats this stage unchanged.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 250.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 250.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 300.0f, 5.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Identical to level 12's stage 11.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 100 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(4, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Level 12's stage 12 with every spawn(4) using fourth argument 2.0 instead of 1.0.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(4, 240.0f, -150.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // Level 13's stage 13 with a spawn(12) added at 60 and at 110. Level 15's stage 13 is
            // identical.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(18, 140.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(12, 140.0f, -100.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(12, 340.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 1.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(54, 240.0f, -100.0f, 1.0f);
                actionReady = true;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  Level 15
    // ════════════════════════════════════════════════════════════════════
    public void runLevel15() {
        // Level 15's stage lengths add up to 1860 calls, 120 more than level 14, all from its
        // longer stage 12.
        advanceStage();
        if (stage == 1) {
            // Nine spawns at tick 80: three spawn(20) and six spawn(12), the latter stepping 60 on
            // the first float and -30 on the second. Four more follow at 90 with the release.
            tick++;
            switch (tick) {
                case 80 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(12, 100.0f, -50.0f, 1.0f);
                    GameState.screen.spawn(12, 160.0f, -80.0f, 1.0f);
                    GameState.screen.spawn(12, 220.0f, -110.0f, 1.0f);
                    GameState.screen.spawn(12, 280.0f, -140.0f, 1.0f);
                    GameState.screen.spawn(12, 340.0f, -170.0f, 1.0f);
                    GameState.screen.spawn(12, 400.0f, -200.0f, 1.0f);
                }
                case 90 -> {
                    GameState.screen.spawn(2, 240.0f, 150.0f, 1.0f);
                    GameState.screen.spawn(2, 340.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(2, 140.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(3, 140.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 2) {
            // Level 14's stage 2 with a spawn(4) added at 60 and at 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(2, 100.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 150.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(2, 200.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(2, 300.0f, 250.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(2, 120.0f, 300.0f, 1.0f);
                    GameState.screen.spawn(2, 400.0f, 250.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 3) {
            // Six spawn(24) at 10. The spawn(22) that level 14's stage 3 makes at 10 moves here to
            // 110, with the release.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(22, 140.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 4) {
            // Level 14's stage 4 with a spawn(20) using second float 1000 added to each of the
            // first two rows.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(13, 140.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 340.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(13, 80.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 180.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 280.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(20, 240.0f, 1000.0f, 2.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(13, 200.0f, -30.0f, 0.0f);
                    GameState.screen.spawn(13, 300.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(13, 400.0f, -30.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 5) {
            // Level 14's stage 5 with a spawn(19) added at 110 and at 150.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(25, 140.0f, -50.0f, 0.0f);
                    GameState.screen.spawn(25, 340.0f, -50.0f, 0.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                }
                case 150 -> {
                    GameState.screen.spawn(19, 240.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(4, 140.0f, -50.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 6) {
            // Identical to level 14's stage 6.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 250.0f, 3.0f);
                    GameState.screen.spawn(23, 650.0f, 300.0f, 3.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(23, -30.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 200.0f, 4.0f);
                    GameState.screen.spawn(23, -170.0f, 250.0f, 4.0f);
                    GameState.screen.spawn(23, -240.0f, 300.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 7) {
            // Identical to level 13's stage 7.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -150.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 150.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -100.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 100.0f);
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(16, 240.0f, 100.0f, -50.0f);
                    GameState.screen.spawn(16, 240.0f, 100.0f, 50.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 8) {
            // Level 14's stage 8 with fourth arguments 3.0 and 4.0 on the spawn(9) calls instead
            // of 5.0.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(9, 140.0f, 1000.0f, 3.0f);
                    GameState.screen.spawn(9, 340.0f, 1000.0f, 4.0f);
                }
                case 100 -> {
                    GameState.screen.spawn(4, 300.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 9) {
            // Level 14's stage 9 with two spawn(4) added at 110.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(23, 500.0f, 100.0f, 3.0f);
                    GameState.screen.spawn(23, 550.0f, 150.0f, 3.0f);
                    GameState.screen.spawn(23, 600.0f, 200.0f, 3.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(22, 240.0f, -100.0f, 0.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 4.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 10) {
            // Identical to level 14's stage 10.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(2, 340.0f, -100.0f, 2.0f);
                case 60 -> {
                    GameState.screen.spawn(2, 140.0f, -10.0f, 2.0f);
                    GameState.screen.spawn(2, 240.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 250.0f, 2.0f);
                    GameState.screen.spawn(23, 500.0f, 250.0f, 4.0f);
                    GameState.screen.spawn(23, -100.0f, 300.0f, 5.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(2, 240.0f, -50.0f, 2.0f);
                    GameState.screen.spawn(2, 440.0f, 200.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 11) {
            // Identical to level 12's stage 11.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 3.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 4.0f);
                    GameState.screen.spawn(24, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 6.0f);
                }
                case 100 -> GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                case 160 -> {
                    GameState.screen.spawn(21, 240.0f, -100.0f, 0.0f);
                    GameState.screen.spawn(4, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 400.0f, -100.0f, 1.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 12) {
            // Level 14's stage 12 without the release at 160. A spawn(18) at 280, 120 calls later,
            // releases instead, so this stage lasts 280 calls.
            tick++;
            switch (tick) {
                case 10 -> {
                    GameState.screen.spawn(4, 140.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                }
                case 60 -> {
                    GameState.screen.spawn(20, 80.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(4, 340.0f, -100.0f, 2.0f);
                    GameState.screen.spawn(4, 240.0f, -150.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 160 -> {
                    GameState.screen.spawn(20, 400.0f, -100.0f, 1.0f);
                    GameState.screen.spawn(23, 500.0f, 200.0f, 5.0f);
                    GameState.screen.spawn(23, -100.0f, 150.0f, 6.0f);
                }
                case 280 -> {
                    GameState.screen.spawn(18, 240.0f, -100.0f, 0.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 13) {
            // Identical to level 14's stage 13.
            tick++;
            switch (tick) {
                case 10 -> GameState.screen.spawn(18, 140.0f, -100.0f, 0.0f);
                case 60 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(12, 140.0f, -100.0f, 2.0f);
                }
                case 110 -> {
                    GameState.screen.spawn(24, 500.0f, 100.0f, 1.0f);
                    GameState.screen.spawn(24, -100.0f, 150.0f, 2.0f);
                    GameState.screen.spawn(12, 340.0f, -100.0f, 2.0f);
                    actionReady = true;
                }
            }
        } else if (stage == 14) {
            // Releases 150 calls in, with fourth argument 2.0.
            tick++;
            if (tick == 150) {
                GameState.screen.spawn(54, 240.0f, -100.0f, 2.0f);
                actionReady = true;
            }
        }
    }

    // ── Record level clear ───────────────────────────────────────────────
    public void recordLevelClear() {
        // Marks the current level as cleared, then checks whether any group of three is now
        // complete. Because the flag is set first, clearing the last missing level of a group
        // completes that group in the same call. Example: clearing 3 after 1 and 2 sets
        // oneGuan. A currentLevel outside 1..15 sets no flag, but the group checks still run.
        // Flags are only ever set here, never cleared, so calling this again for the same level
        // changes nothing new.
        if (GameState.currentLevel == 1) GameState.One_one = true;
        else if (GameState.currentLevel == 2) GameState.One_two = true;
        else if (GameState.currentLevel == 3) GameState.One_three = true;
        else if (GameState.currentLevel == 4) GameState.Two_one = true;
        else if (GameState.currentLevel == 5) GameState.Two_two = true;
        else if (GameState.currentLevel == 6) GameState.Two_three = true;
        else if (GameState.currentLevel == 7) GameState.Three_one = true;
        else if (GameState.currentLevel == 8) GameState.Three_two = true;
        else if (GameState.currentLevel == 9) GameState.Three_three = true;
        else if (GameState.currentLevel == 10) GameState.Four_one = true;
        else if (GameState.currentLevel == 11) GameState.Four_two = true;
        else if (GameState.currentLevel == 12) GameState.Four_three = true;
        else if (GameState.currentLevel == 13) GameState.Five_one = true;
        else if (GameState.currentLevel == 14) GameState.Five_two = true;
        else if (GameState.currentLevel == 15) GameState.Five_three = true;

        // achievementUnlocked is set by whichever group completes first and is never cleared here;
        // the inner guard only skips a write that changes nothing. The three levels of a group may
        // be cleared in any order.
        if (GameState.One_one && GameState.One_three && GameState.One_two) {
            if (!GameState.achievementUnlocked) GameState.achievementUnlocked = true;
            // Written true again on every later call while all three level flags hold, which
            // leaves it as it was.
            GameState.oneGuan = true;
        }
        if (GameState.Two_one && GameState.Two_two && GameState.Two_three) {
            if (!GameState.achievementUnlocked) GameState.achievementUnlocked = true;
            GameState.twoGuan = true;
        }
        if (GameState.Three_one && GameState.Three_two && GameState.Three_three) {
            if (!GameState.achievementUnlocked) GameState.achievementUnlocked = true;
            GameState.threeGuan = true;
        }
        if (GameState.Four_one && GameState.Four_two && GameState.Four_three) {
            if (!GameState.achievementUnlocked) GameState.achievementUnlocked = true;
            GameState.fourGuan = true;
        }
        if (GameState.Five_one && GameState.Five_two && GameState.Five_three) {
            if (!GameState.achievementUnlocked) GameState.achievementUnlocked = true;
            GameState.fiveGuan = true;
        }
        // passAllStar needs all five group flags, which in turn need all fifteen level flags.
        // Checking the groups here rather than the levels keeps the two in step as long as group
        // flags are set only by the checks above.
        if (GameState.fiveGuan && GameState.oneGuan && GameState.twoGuan
                && GameState.threeGuan && GameState.fourGuan) {
            // The group checks run earlier in the same call, so clearing the last missing level of
            // the last incomplete group sets passAllStar in that one call.
            GameState.passAllStar = true;
        }
    }
}
