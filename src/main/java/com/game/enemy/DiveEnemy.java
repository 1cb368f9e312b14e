/*
 * Defines a small enemy that flies straight along the y axis and fires into the shared
 * GameState.enemyBullets pool in one of three flight modes, chosen by the constructor's third
 * argument. The constructor sets health from GameState.difficulty and the sprite from
 * GameState.screen. update moves the enemy by MainGame's frame delta and counts firing ticks, draw
 * renders it, and collidesWith applies player-bullet damage. The kill reward is paid from
 * collidesWith when a hit takes health to zero or below, not from update.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

public class DiveEnemy extends Enemy {
    float originX;
    float originY;
    /**
     * Held as a float and compared with 1, 2 and 3 in update and with 2 in draw; any other value
     * leaves the enemy motionless and silent, and draws it unflipped.
     */
    float mode;
    /**
     * Mode 3 sway step; it starts at the int default 0, and the swayDirection flips keep it
     * between -3 and 3.
     */
    int swayOffset;
    int tick;
    int swayDirection;

    public DiveEnemy(float x, float y, float mode) {
        this.mode = mode;
        this.posY = y;
        this.posX = x;
        this.originX = this.posX;
        this.originY = this.posY;
        this.angle = 90;
        this.texture = GameState.screen.npc20Texture;
        this.kind = 1;
        this.height = this.texture.getHeight();
        this.width = this.texture.getWidth();
        // Health rises by 5 per difficulty level, from 30 to 50; a difficulty outside 1 to 5
        // leaves health unassigned by this constructor.
        if (GameState.difficulty == 1) {
            this.health = 30;
        } else if (GameState.difficulty == 2) {
            this.health = 35;
        } else if (GameState.difficulty == 3) {
            this.health = 40;
        } else if (GameState.difficulty == 4) {
            this.health = 45;
        } else if (GameState.difficulty == 5) {
            this.health = 50;
        }
        this.swayDirection = 0;
        this.tick = 0;
    }

    @Override
    public void update() {
        // Mode 1 moves down (posY grows) at 0.3 per frame-delta unit and counts ticks only once
        // posY reaches 0, so an enemy spawned above the screen holds fire until it enters.
        if (this.mode == 1) {
            this.posY += MainGame.getFrameDelta() * 0.3f;
            if (this.posY >= 0.0f) {
                this.tick++;

                // Every 10th counted call fires two type-16 bullets from the centre; the first
                // pair comes on the 10th call inside range.
                if (this.tick % 10 == 0) {
                    GameState.enemyBullets.spawn(16, this.posX, posY, 1);
                    GameState.enemyBullets.spawn(16, this.posX, posY, 2);
                }
            }
        } else if (this.mode == 2) {
            // Mode 2 mirrors mode 1: it moves up and fires only while posY is 800 or less, and
            // draw flips its sprite to match.
            this.posY -= MainGame.getFrameDelta() * 0.3f;
            if (this.posY <= 800) {
                this.tick++;
                if (this.tick % 10 == 0) {
                    GameState.enemyBullets.spawn(16, this.posX, posY, 1);
                    GameState.enemyBullets.spawn(16, this.posX, posY, 2);
                }
            }
        } else if (this.mode == 3) {
            this.posY += 0.4f * MainGame.getFrameDelta();
            if (this.posY >= 0.0f) {
                this.tick++;
                if (this.tick % 3 == 0) {
                    // swing the pair of shots between -3 and 3 steps of 5 degrees
                    if (this.swayDirection == 0) {
                        this.swayOffset++;
                        if (this.swayOffset >= 3) {
                            this.swayDirection = 1;
                        }
                    } else if (this.swayDirection == 1) {
                        this.swayOffset--;
                        if (this.swayOffset <= -3) {
                            this.swayDirection = 0;
                        }
                    }
                    // Before each volley the offset steps 1, 2, 3, 2, 1, 0, -1, -2, -3, -2 and so
                    // on; with offset 3 the pair leaves at 105 and 75, staying symmetric about 90.
                    GameState.enemyBullets.spawn(20, this.posX, posY, this.swayOffset * 5 + 90);
                    GameState.enemyBullets.spawn(20, this.posX, posY, 90 - this.swayOffset * 5);

                }
            }
        }
    }

    @Override
    public void draw(SpriteRenderer SpriteRenderer) {
        if (this.mode == 2) {
            // A y scale of -1 draws the upward-flying sprite upside down; angle stays 90, so the
            // rotation argument is 0.
            SpriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f, 1f, -1f, -this.angle + 90, this.tint);
        } else {
            SpriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f, 1f, 1f, -this.angle + 90, this.tint);
        }

    }

    @Override
    public boolean collidesWith(Collidable spaceObject) {
        // Each branch casts to Bullet once the index matches, so an object with a matching index
        // that is not a Bullet throws ClassCastException. Setting alive to 0 consumes the bullet
        // so it deals damage once.
        if (spaceObject.index == EventType.MAIN_SHOT_SIDE || spaceObject.index == EventType.MAIN_SHOT
                || spaceObject.index == EventType.MAIN_SHOT_SPREAD) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, bu.x, this.posY + this.height / 2.0f);
                // flash red when hit
                if (this.tint != -39322 && this.flashTimer <= 0) {
                    this.tint = -39322;
                }
                // The reward is checked here at the moment of a hit rather than in update. With
                // coinRate 1 a kill adds 50 coins and 0.01 * bonusRate score.
                if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
                    // Each overlapping hit that finds health at or below zero adds this reward,
                    // but only while GameState.hasEnemyOnScreen() returns true.
                    GameState.experience += 0.01f * GameState.bonusRate;
                    GameState.coinNum += 50 * GameState.coinRate;
                }
            }
        } else if (spaceObject.index == EventType.WING_SHOT) {
            // Wing, beam, bonus and missile shots use their own GameState damage values and pay
            // the same reward, but they spawn no explosion and leave the tint alone.
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.wingmanDamage;
                if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.experience += 0.01f * GameState.bonusRate;
                    GameState.coinNum += 50 * GameState.coinRate;
                }
            }
        } else if (spaceObject.index == EventType.BEAM_SHOT) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.laserDamage;
                if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.experience += 0.01f * GameState.bonusRate;
                    GameState.coinNum += 50 * GameState.coinRate;
                }
            }
        } else if (spaceObject.index == EventType.BONUS_SHOT) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.bonusShotDamage;
                if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.experience += 0.01f * GameState.bonusRate;
                    GameState.coinNum += 50 * GameState.coinRate;
                }
            }
        } else if (spaceObject.index == EventType.MISSILE) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.groundShotDamage;
                if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.experience += 0.01f * GameState.bonusRate;
                    GameState.coinNum += 50 * GameState.coinRate;
                }
            }
        }
        // Always false; every effect goes through the bullet's alive flag, this enemy's health and
        // GameState.
        return false;
    }


    /**
     * Box test on centres: a hit needs both centre gaps to be at most half the summed sizes. For
     * example, width 40 and hitWidth 10 allow an x gap of up to 25.
     */
    public boolean overlaps(Bullet a) {
        return Math.abs(this.posX - a.x) <= Math.abs(this.width + a.hitWidth) / 2.0f
                && Math.abs(this.posY - a.y) <= Math.abs(this.height + a.hitHeight) / 2.0f;
    }
}
