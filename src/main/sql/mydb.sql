-- mydb.db (class db): states, their cities and the cities' towns. Names of 2 characters
-- or fewer are left out of the lists by the code.
CREATE TABLE states (id INTEGER PRIMARY KEY, value TEXT);
CREATE TABLE city (id INTEGER PRIMARY KEY, value TEXT, state_id INTEGER);
CREATE TABLE townes (id INTEGER PRIMARY KEY, city_id INTEGER, value TEXT);
INSERT INTO states VALUES (1,'تهران');
INSERT INTO states VALUES (2,'خراسان رضوی');
INSERT INTO states VALUES (3,'اصفهان');
INSERT INTO states VALUES (4,'قم');
INSERT INTO city VALUES (1,'تهران',1);
INSERT INTO city VALUES (2,'شمیرانات',1);
INSERT INTO city VALUES (3,'مشهد',2);
INSERT INTO city VALUES (4,'نیشابور',2);
INSERT INTO city VALUES (5,'اصفهان',3);
INSERT INTO city VALUES (6,'کاشان',3);
INSERT INTO townes VALUES (1,1,'تهران');
INSERT INTO townes VALUES (2,1,'پردیسان');
INSERT INTO townes VALUES (3,2,'تجریش');
INSERT INTO townes VALUES (4,2,'لواسان');
INSERT INTO townes VALUES (5,3,'مشهد');
INSERT INTO townes VALUES (6,3,'طرقبه');
INSERT INTO townes VALUES (7,4,'نیشابور');
INSERT INTO townes VALUES (8,4,'قدمگاه');
INSERT INTO townes VALUES (9,5,'اصفهان');
INSERT INTO townes VALUES (10,5,'بهارستان');
INSERT INTO townes VALUES (11,6,'کاشان');
INSERT INTO townes VALUES (12,6,'قمصر');
