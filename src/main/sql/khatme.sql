-- khatme.db (khatme): one row per khatm over its pages (startPage to endPage); lastRead is the list position the reader saves.
CREATE TABLE khatme (id INTEGER PRIMARY KEY, lastRead INTEGER, startPage INTEGER, endPage INTEGER);
INSERT INTO khatme VALUES (1,0,1,604);
INSERT INTO khatme VALUES (2,3,415,604);
INSERT INTO khatme VALUES (3,0,1,3);
