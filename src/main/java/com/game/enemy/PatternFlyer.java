/*
 * Runs a tougher enemy that descends 200 units from its spawn point, then sways diagonally between
 * originX - 100 and originX + 100, halting to fire five-bullet fans. update runs the movement
 * stages only while not shooting. Every 100th patrol update switches to a shooting state that
 * lasts 131 updates, after which movement resumes from the same stage. Health runs from 120 to 200
 * by difficulty, and a kill, checked in update, pays twice the coins and experience of the smaller
 * enemies.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class PatternFlyer extends Enemy {
    int patrolTimer;
    /**
     * These hold the spawn point, which anchors the descent depth and both sway bounds; they are
     * never updated afterwards.
     */
    float originX, originY;
    /**
     * Stage 0 descends, stage 1 moves right and down, and stage 2 moves left and up.
     */
    int stage;
    float wobble;
    boolean shooting;
    int shootTimer;

    public PatternFlyer(float x, float y) {
        super();
        posX = x;
        originX = x;
        posY = y;
        originY = y;
        stage = 0;
        if (GameState.difficulty == 1) {
            health = 120;
        } else if (GameState.difficulty == 2) {
            health = 140;
        } else if (GameState.difficulty == 3) {
            health = 160;
        } else if (GameState.difficulty == 4) {
            health = 180;
        } else if (GameState.difficulty == 5) {
            health = 200;
        }
        kind = 2;
        angle = 0;
        texture = GameState.screen.npc13Texture;
        height = texture.getHeight();
        width = texture.getWidth();

        wobble = 0;
        shooting = false;
        shootTimer = 0;
    }

    @Override
    public void update() {
        if (!shooting) {
            if (stage == 0) {
                posY += .4f * MainGame.getFrameDelta();
                if (posY >= originY + 200) {
                    stage = 1;
                }
            } else if (stage == 1) {
                // Stages 1 and 2 move x and y in a 5:2 ratio. After the descent, y sits at originY
                // + 200; the first leg to originX + 100 adds 40, and each full 200-unit leg shifts
                // y by 80, so y swings between about originY + 160 and originY + 240.
                posX += .05 * MainGame.getFrameDelta();
                posY += .02f * MainGame.getFrameDelta();
                if (posX >= originX + 100) {
                    stage = 2;
                }
            } else if (stage == 2) {
                posX -= .05 * MainGame.getFrameDelta();
                posY -= .02f * MainGame.getFrameDelta();
                if (posX <= originX - 100) {
                    stage = 1;
                }
            }

            // patrolTimer advances only during patrol updates, so shooting starts on the 100th,
            // 200th and so on patrol update, and movement freezes meanwhile.
            if (stage == 1 || stage == 2) {
                patrolTimer++;

                if (patrolTimer % 100 == 0) {
                    shooting = true;
                }
            }
        }

        if (shooting) {
            shootTimer++;
            // Volleys fire at shootTimer 1, 41, 81 and 121. At 130 neither branch runs, and at 131
            // the timer resets and patrol resumes.
            if (shootTimer < 130) {
                if (shootTimer % 40 == 1) {
                    // The five bullets form a V: one at the centre, one 10 units to each side
                    // raised 20, and one 20 units to each side raised 40.
                    GameState.enemyBullets.spawn(2, posX, posY + height / 2, 0);
                    GameState.enemyBullets.spawn(2, posX + 10, posY + height / 2 - 20, 0);
                    GameState.enemyBullets.spawn(2, posX + 20, posY + height / 2 - 40, 0);
                    GameState.enemyBullets.spawn(2, posX - 10, posY + height / 2 - 20, 0);
                    GameState.enemyBullets.spawn(2, posX - 20, posY + height / 2 - 40, 0);
                }
            } else if (shootTimer > 130) {
                shootTimer = 0;
                shooting = false;
            }
        }

        // Pays 0.02 experience and 100 coins, each scaled by its rate, whenever health is at or
        // below zero during this update.
        if (health <= 0 && GameState.hasEnemyOnScreen()) {
            GameState.experience += 0.02f * GameState.bonusRate;
            GameState.coinNum += 100 * GameState.coinRate;
        }

    }

    @Override
    public void draw(SpriteRenderer sb) {
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 0, tint);
    }

    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2
                && Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
            return true;
        }
        return false;
    }


    @Override
    public boolean collidesWith(Collidable a) {
        // Only this group spawns an explosion and sets the red tint; the other kinds just subtract
        // damage.
        if (a.index == EventType.MAIN_GUN || a.index == EventType.PLAYER || a.index == EventType.STAR) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // flash red when hit
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }
            }
        } else if (a.index == EventType.LASER) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.laserDamage;
            }
        } else if (a.index == EventType.PLASMA) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.plasmaDamage;
            }
        } else if (a.index == EventType.MISSILE) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.missileDamage;
            }
        } else if (a.index == EventType.SPREAD) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.spreadDamage;
            }
        }

        // Returns false on every path.
        return false;
    }
}
