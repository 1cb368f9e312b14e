/*
 * An enemy that descends from its spawn point, then sweeps side to side while firing aimed
 * three-shot fans and occasional single shots at the player. Each update() re-aims at the player,
 * advances the movement phase, times volleys from a sweep-frame counter and steps a short recoil
 * offset that draw() adds to the sprite position. collidesWith() uses overlaps() to apply damage
 * by bullet type, and update() pays the reward once health reaches zero or below.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class BurstEnemy extends Enemy {

    int frames;

    /**
     * Set from the constructor's direction argument. A value of 0 or 1 picks the number passed
     * with the occasional single shot, and any other value means the enemy never fires.
     */
    float pattern;
    boolean firing = false;
    int cooldown = 0;
    int aimState = 0;
    /**
     * 0 means descending, 1 means sweeping right and down, and 2 means sweeping left and up. The
     * phase never returns to 0.
     */
    int movePhase = 0;
    float originX;
    float originY;
    float aimAngle;
    /**
     * This is a recoil displacement that is added only to the drawn position. Collisions and
     * bullet spawns still use posX and posY.
     */
    float offsetY;
    float offsetX;

    public BurstEnemy(float posX, float posY, float direction) {
        pattern = direction;

        // Difficulty 1 to 5 gives 300 + 25 × (difficulty − 1) health, so level 3 gets 350. Any
        // other value leaves health as Enemy set it.
        if (GameState.difficulty == 1) {
            this.health = 300f;
        } else if (GameState.difficulty == 2) {
            this.health = 325f;
        } else if (GameState.difficulty == 3) {
            this.health = 350f;
        } else if (GameState.difficulty == 4) {
            this.health = 375f;
        } else if (GameState.difficulty == 5) {
            this.health = 400f;
        }

        this.texture = GameState.screen.npc8AltTexture;
        this.kind = 2;

        this.firing = false;
        this.cooldown = 0;

        this.aimState = 0;
        this.movePhase = 0;

        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.aimAngle = -90f;
        this.height = texture.getHeight();
        this.width = texture.getWidth();
        this.offsetY = 0;
        this.offsetX = 0;
    }

    /**
     * Types A, B and C share bulletDamage and also spawn an explosion at the bullet's x and the
     * enemy's mid-height. Types H, E, D and G each use their own damage value, and any other type
     * is ignored. A hit bullet gets alive = 0. The method returns false in every case.
     */
    @Override
    public boolean collidesWith(Collidable other) {
        Bullet b = null;

        if (other.index == EventType.TYPE_B || other.index == EventType.TYPE_A || other.index == EventType.TYPE_C) {
            b = (Bullet) other;

            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // red hit flash
                if (this.tint != 0xFFFF6666 && flashTimer <= 0) {
                    this.tint = 0xFFFF6666;
                }
            }
        } else if (other.index == EventType.TYPE_H) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageH;
            }
        } else if (other.index == EventType.TYPE_E) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageE;
            }
        } else if (other.index == EventType.TYPE_D) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
            }
        } else if (other.index == EventType.TYPE_G) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
            }
        }

        return false;
    }

    @Override
    public void update() {
        aimAngle = MathUtil.angleBetween(posX, posY, GameState.playerX, GameState.playerY);

        if (movePhase == 0) {
            // The assignment inside the test moves the enemy first and then compares, so the
            // descent ends on the frame that reaches originY + 300.
            if ((posY += 0.444f * MainGame.getFrameDelta()) >= originY + 300) {
                movePhase = 1;
            }
        } else if (movePhase == 1) {
            // The sweep changes x by 0.05 and y by 0.02 per unit of delta, with the double
            // products narrowed to float by the compound assignment. With delta 1, the first leg
            // from originX to originX + 100 takes 2000 frames and adds 40 to y. Each later
            // 200-wide leg takes 4000 frames and moves y by 80.
            posX += 0.05 * MainGame.getFrameDelta();
            posY += 0.02f * MainGame.getFrameDelta();
            if (posX >= originX + 100) {
                movePhase = 2;
            }
        } else if (movePhase == 2) {
            posX -= 0.05 * MainGame.getFrameDelta();
            posY -= 0.02f * MainGame.getFrameDelta();
            if (posX <= originX - 100) {
                movePhase = 1;
            }
        }

        if (movePhase == 1 || movePhase == 2) {
            frames++;

            if (pattern == 0) {
                // frames starts at 1, so this fires at frames 50, 100 and 150, then at 300, 350,
                // 400 and 450, then from 600 on. The test passes at 300 because 300 % 300 is 0,
                // and it skips 200, 250, 500 and 550.
                if (frames % 50 == 0 && frames % 300 < 200) {
                    firing = true;
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle + 30);
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle);
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle - 30);
                }

                if (frames % 600 == 0 || frames == 50) {
                    GameState.enemyBullets.spawn(8, posX, posY + height / 2, 1);
                }
            } else if (pattern == 1) {
                if (frames % 50 == 0 && frames % 300 < 200) {
                    firing = true;
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle + 30);
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle);
                    GameState.enemyBullets.spawn(22, posX, posY + height / 2, aimAngle - 30);
                }

                if (frames % 600 == 0 || frames == 50) {
                    GameState.enemyBullets.spawn(8, posX, posY + height / 2, 3);
                }
            }
        }

        // recoil: push the offset away, then pull it back to rest
        if (firing) {
            // The recoil pushes 10 per frame along (-cos, sin) of the aim until the offset is 20
            // long, then returns by 5 per frame until it is back at rest along the aim.
            if (aimState == 0) {
                offsetX -= 10 * Math.cos(MathUtil.toRadians(aimAngle));
                offsetY -= -10 * Math.sin(MathUtil.toRadians(aimAngle));

                if (MathUtil.distance((posX + offsetX), (posY + offsetY), posX, posY) >= 20f) {
                    aimState = 1;
                }
            } else if (aimState == 1) {
                offsetX += 5 * Math.cos(MathUtil.toRadians(aimAngle));
                offsetY += -5 * Math.sin(MathUtil.toRadians(aimAngle));

                // This projects the offset onto the return direction (cos, −sin). After the push
                // it reads about −20 and rises by 5 per frame: −15, −10, −5, 0. With a steady aim,
                // the recoil therefore ends six frames after it began.
                if (offsetX * Math.cos(MathUtil.toRadians(aimAngle)) - offsetY * Math.sin(MathUtil.toRadians(aimAngle)) >= 0) {
                    offsetX = 0;
                    offsetY = 0;
                    firing = false;
                    aimState = 0;
                }
            }
        }
        if (health <= 0) {
            // Pays 0.025 × bonusRate and 200 × coinRate, but only while
            // hasEnemyOnScreen() is true.
            if (GameState.hasEnemyOnScreen()) {
                GameState.experience += (0.025f * GameState.bonusRate);
                GameState.coinNum += (200f * GameState.coinRate);
            }
        }
    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        spriteRenderer.drawImageScaled(texture, posX + offsetX, posY + offsetY, 0.5f, 0.5f, 1, 1, 0, tint);
    }

    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2) {
            if (Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
                return true;
            }
        }
        return false;
    }

}
