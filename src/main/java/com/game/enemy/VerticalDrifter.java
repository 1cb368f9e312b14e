/*
 * Runs an enemy whose route and drawn scale depend on type. Type 1 enters at scale 2 and shrinks
 * as it drops, holds at y = 400, then shrinks further and falls away with growing speed. Type 2
 * enters at scale 0.1 and grows as it drops, holds at y = 300, then grows and accelerates back up
 * off the top. update runs the stage machine for each type and fires three-bullet spreads, draw
 * applies the scale to both axes, and collidesWith uses the scale to decide whether hits count.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class VerticalDrifter extends Enemy {
    int moveTimer;
    /**
     * Only 1 and 2 are handled; any other value leaves scale at 0 and skips all movement and
     * firing.
     */
    float type;
    int frameCount;
    int stage;
    /**
     * Sets the drawn size and the hit gate in collidesWith, where hits count only while it is
     * between 0.5 and 1.5.
     */
    float scale;
    /**
     * The y step per update in the later stages; its increase scales with frame delta, but the
     * step itself does not.
     */
    float speed;

    public VerticalDrifter(float x, float y, float t) {
        super();
        type = t;
        posX = x;
        posY = y;
        stage = 0;
        // Levels 1 to 5 give 60 to 100 health in steps of 10.
        if (GameState.difficulty == 1) {
            health = 60;
        } else if (GameState.difficulty == 2) {
            health = 70;
        } else if (GameState.difficulty == 3) {
            health = 80;
        } else if (GameState.difficulty == 4) {
            health = 90;
        } else if (GameState.difficulty == 5) {
            health = 100;
        }
        kind = 2;
        angle = 0;
        if (type == 1) {
            scale = 2;
        } else if (type == 2) {
            scale = .1f;
        }
        texture = GameState.screen.npc12Texture;
        height = texture.getHeight();
        width = texture.getWidth();
        speed = 0;
    }

    @Override
    public void update() {
        frameCount++;

        if (type == 1) {
            if (stage == 0) {
                if (frameCount % 100 == 0) {
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 250);
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 270);
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 290);
                }

                // Once y reaches 50, scale shrinks by 0.0005 per delta unit while it stays above
                // 1. With a delta of 16 that is 0.008 per update, so going from 2 to 1 takes about
                // 125 updates, possibly stopping a little under 1.
                posY += .1 * MainGame.getFrameDelta();
                if (scale > 1) {
                    if (posY >= 50) {
                        scale -= 0.0005 * MainGame.getFrameDelta();
                    }
                }

                // At y = 400 the enemy stops and starts a 200-update hold.
                if (posY >= 400) {
                    speed = 0;
                    stage = 1;
                }
            } else if (stage == 1) {
                moveTimer++;

                // During the hold, the spread fires on frameCount multiples of 60, not on
                // moveTimer, so the first shot depends on frames already elapsed.
                if (moveTimer < 200) {
                    if (frameCount % 60 == 0) {
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 250);
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 270);
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 290);
                    }
                } else if (moveTimer >= 200) {
                    // After the hold, the enemy shrinks and gains speed up to a cap of 3. Once
                    // scale drops below 0.5, collidesWith ignores every hit, and at 0.3 stage 2
                    // begins.
                    scale -= 0.0003f * MainGame.getFrameDelta();

                    speed += 0.001f * MainGame.getFrameDelta();
                    if (speed >= 3) {
                        speed = 3;
                    }
                    posY += speed;

                    if (scale <= 0.3f) {
                        stage = 2;
                    }
                }
            } else if (stage == 2) {
                // In stage 2 speed keeps growing by 0.01 per delta unit with no cap; at y = 900
                // health is zeroed.
                posY += speed;

                speed += 0.01f * MainGame.getFrameDelta();

                if (posY >= 900) {
                    health = 0;
                }
            }
        } else if (type == 2) {
            if (stage == 0) {
                if (frameCount % 100 == 0) {
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 250);
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 270);
                    GameState.enemyBullets.spawn(3, posX, posY + height / 2, 290);
                }

                posY += .1 * MainGame.getFrameDelta();
                if (scale < 1) {
                    if (posY >= 50) {
                        scale += 0.0005 * MainGame.getFrameDelta();
                    }
                }
                // Type 2 holds at y = 300 and carries an initial speed of 0.5 into its exit.
                if (posY >= 300) {
                    speed = 0.5f;
                    stage = 1;
                }
            } else if (stage == 1) {
                moveTimer++;

                if (moveTimer < 200) {
                    if (frameCount % 60 == 0) {
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 250);
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 270);
                        GameState.enemyBullets.spawn(3, posX, posY + height / 2, 290);
                    }

                } else if (moveTimer >= 200) {
                    // The exit climbs with speed capped at 8; with a delta of 16, speed gains 0.16
                    // per update and reaches the cap in about 47 updates. Scale keeps growing, so
                    // it soon passes 1.5 and hits stop counting.
                    scale += 0.0005 * MainGame.getFrameDelta();

                    speed += 0.01f * MainGame.getFrameDelta();
                    if (speed >= 8) {
                        speed = 8;
                    }
                    posY -= speed;

                    if (posY <= -50) {
                        health = 0;
                    }
                }
            }
        }

        // The reward is granted here for any hit kind once health is 0 or below, gated by
        // hasEnemyOnScreen. One zeroed off screen by its exit path escaped and pays nothing.
        if (health <= 0 && posY > 0 && posY < 800 && GameState.hasEnemyOnScreen()) {
            GameState.coinNum += 50 * GameState.coinRate;
            GameState.experience += 0.01f * GameState.bonusRate;
        }

    }

    @Override
    public void draw(SpriteRenderer sb) {
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, scale, scale, 0, tint);
    }

    /**
     * Uses the unscaled texture size, so the hitbox does not follow the drawn scale.
     */
    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2
                && Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
            return true;
        }
        return false;
    }


    @Override
    public boolean collidesWith(Collidable a) {
        // only hittable while drawn near its normal size
        if (scale >= .5f && scale <= 1.5f) {
            // Only this group spawns an explosion and sets the red tint; the other kinds just
            // subtract damage.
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
        }

        // Returns false on every path, including when the scale gate rejects the hit.
        return false;
    }
}
